package com.belnolin.my.promo.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.belnolin.my.promo.ui.benefit_list.MPRBenefitListScreen
import com.belnolin.my.sdk.promo.benefit_list.feature.widget.MPRBenefitListItemWidget
import com.belnolin.my.sdk.rent.payment_picker.domain.models.MRTPayment

/**
 * Навигационный граф MPR feature-модуля.
 *
 * Колбэки передаются в `MPRBenefitListScreen`; запрос страницы
 * берётся из `LocalMPRBenefitRequest`.
 */
@Composable
fun MPRNavigation(
    modifier: Modifier = Modifier,
    controller: NavHostController = rememberNavController(),
    startDestination: String = "mpr_order_list",
    onPayment: (
        payload: List<Any?>,
        payment: MRTPayment
    ) -> Unit = { _, _ -> },
    onItemWidget: (
        item: MPRBenefitListItemWidget,
        onItemUseListener: (Any) -> Unit,
        onCloseListener: () -> Unit
    ) -> Unit = { _, _, _ -> },
    onBenefitAction: ((Any?) -> Unit)? = null,
    onClose: (() -> Unit)? = null
) {
    NavHost(
        modifier = modifier,
        navController = controller,
        startDestination = startDestination
    ) {
        // This is the only route, so a startDestination other than this string has no destination
        // in the graph.
        composable(route = "mpr_order_list") {
            // Read during composition from the nearest provider above this graph. It stays null if
            // none is set.
            val request = LocalMPRBenefitRequest.current

            // The lambda parameter onClose shadows the outer onClose, so the widget's own close
            // listener is forwarded to onItemWidget, not the screen callback.
            MPRBenefitListScreen(
                request = request,
                onPayment = { parameters, payment ->
                    onPayment(parameters, payment)
                },
                onItemWidget = { widget, onItemUseListener, onClose ->
                    onItemWidget(widget, onItemUseListener, onClose)
                },
                onBenefitAction = onBenefitAction,
                onClose = onClose
            )
        }
    }
}
