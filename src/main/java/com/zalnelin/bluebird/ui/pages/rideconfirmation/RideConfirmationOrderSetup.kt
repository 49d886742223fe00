package com.zalnelin.bluebird.ui.pages.rideconfirmation

import com.zalnelin.bluebird.data.order.models.PreOrder

/** Traces, tracks and confirms the order when the confirmation button is pressed. */
internal class RideConfirmationOrderSetup(
    private val fragment: RideConfirmationFragment,
) {
    /**
     * Tracing and tracking run before confirmation. The first callback opens the upsell sheet and
     * the second opens the timezone modal.
     */
    fun run() {
        fragment.performanceTraceCreateOrder(PreOrder.get())
        fragment.viewModel.trackRideConfirmLocationEvent()
        fragment.viewModel.onConfirmationButtonClick(
            { sheet -> fragment.openUpsellFleetBottomSheet(sheet) },
            { fragment.handleModalTimezoneInfo() },
        )
    }
}
