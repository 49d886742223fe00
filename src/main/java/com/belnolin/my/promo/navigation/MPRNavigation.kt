/*
 * Hosts a one-destination navigation graph that shows the benefit list screen and passes its
 * events on to the caller's lambdas. The page request is read from the composition local during
 * composition, so without a provider above this call the screen gets null. The screen's back
 * action, which carries promotion parameters and a payment, is routed to onApplyBenefitWithResult.
 * Benefit taps go to onOpenOmniSettlement together with the screen's own use and close listeners.
 */
package com.belnolin.my.promo.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.belnolin.my.promo.ui.benefit_list.MPRBenefitListScreen
import com.belnolin.my.sdk.promo.benefit_list.feature.widget.MPRBenefitListItemWidget
import com.belnolin.my.sdk.promo.preorder_session_expired.feature.sheet.MPRPreorderSessionExpiredSheetRequest
import com.belnolin.my.sdk.rent.confirmation.domain.model.request.MRTOrderConfirmationPromotionParameter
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
    navController: NavHostController = rememberNavController(),
    startDestination: String = "mpr_order_list",
    onApplyBenefitWithResult: (
        payload: List<MRTOrderConfirmationPromotionParameter>,
        payment: MRTPayment
    ) -> Unit = { _, _ -> },
    onOpenOmniSettlement: (
        item: MPRBenefitListItemWidget,
        onItemUseListener: (MPRBenefitListItemWidget?) -> Unit,
        onCloseListener: () -> Unit
    ) -> Unit = { _, _, _ -> },
    onSessionExpired: ((MPRPreorderSessionExpiredSheetRequest) -> Unit)? = null,
    onBack: (() -> Unit)? = null
) {
    // The graph registers only the "mpr_order_list" route, so a startDestination passed by the
    // caller has to equal that string for the host to find its start.
    NavHost(
        modifier = modifier,
        navController = navController,
        startDestination = startDestination
    ) {
        composable(route = "mpr_order_list") {
            // The value comes from the nearest provider above MPRNavigation, or is null when there
            // is none, and it is handed to the screen unchanged.
            val request = LocalMPRBenefitRequest.current

            // The widget's own close listener is forwarded to onOpenOmniSettlement. onBack goes to
            // the screen as its clear-promo-copied callback.
            MPRBenefitListScreen(
                request = request,
                onBackClick = { parameters, payment ->
                    onApplyBenefitWithResult(parameters, payment)
                },
                onBenefitClick = { widget, onItemUseListener, onClose ->
                    onOpenOmniSettlement(widget, onItemUseListener, onClose)
                },
                onSessionExpired = onSessionExpired,
                onClearPromoCopied = onBack
            )
        }
    }
}
