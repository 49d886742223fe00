/*
 * Sends a navigate-to-create-order side effect carrying the request, then calls resetProcessing.
 */
package com.belnolin.my.rent.ui.confirmation

import com.belnolin.my.sdk.rent.create_order.feature.page.MRTCreateOrderPageRequest

@Suppress("FunctionName")
internal suspend fun MRTConfirmationViewModel.sendNavigateToCreateOrder(createOrderRequest: MRTCreateOrderPageRequest) {
    _sideEffect.send(
        MRTConfirmationViewModel.SideEffect.NavigateToCreateOrder(createOrderRequest)
    )
    // Runs only once send has returned.
    resetProcessing()
}
