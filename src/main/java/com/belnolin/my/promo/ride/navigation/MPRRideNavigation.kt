/*
 * Hosts a navigation graph with one route, which shows the benefit list screen and passes the
 * host's callbacks straight through to it. The screen takes its request from the composition
 * local, so a caller must provide that value above this composable or the screen receives null.
 */
package com.belnolin.my.promo.ride.navigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.belnolin.my.promo.ride.ui.benefit_list.MPRRideBenefitListScreen
import com.belnolin.my.sdk.promo.ride.benefit_list.domain.model.MPRRideValidationToast
import com.belnolin.my.sdk.promo.ride.benefit_list.feature.widget.MPRRideBenefitListItemWidget
import com.belnolin.my.sdk.promo.ride.preorder_session_expired.feature.sheet.MPRRidePreorderSessionExpiredSheetRequest

/**
 * The default start destination matches the only registered route, so any other value names a
 * route that this graph does not define.
 */
@Composable
fun MPRRideNavigation(
    modifier: Modifier = Modifier,
    controller: NavHostController = rememberNavController(),
    startDestination: String = "mpr_order_list",
    onConfirm: (List<*>, List<*>, MPRRideValidationToast?) -> Unit = { _, _, _ -> },
    onWidgetAction: (MPRRideBenefitListItemWidget, (MPRRideBenefitListItemWidget?) -> Unit, () -> Unit) -> Unit = { _, _, _ -> },
    onSessionExpired: ((MPRRidePreorderSessionExpiredSheetRequest) -> Unit)? = null,
    onClearPromoCopied: (() -> Unit)? = null,
    onPromoPageOpened: (() -> Unit)? = null,
) {
    NavHost(
        navController = controller,
        startDestination = startDestination,
        modifier = modifier
    ) {
        composable("mpr_order_list") {
            MPRRideBenefitListScreen(
                request = LocalMPRRideBenefitRequest.current,
                onBackClick = { parameters, payment, toast ->
                    onConfirm(parameters, payment, toast)
                },
                onBenefitClick = onWidgetAction,
                onSessionExpired = onSessionExpired,
                onClearPromoCopied = onClearPromoCopied,
                onPromoPageOpened = onPromoPageOpened,
            )
        }
    }
}
