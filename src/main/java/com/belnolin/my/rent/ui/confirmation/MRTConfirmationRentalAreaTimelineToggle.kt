/*
 * Wraps the view model's rental-area timeline toggle as a no-argument click callback.
 */
package com.belnolin.my.rent.ui.confirmation

internal class MRTConfirmationRentalAreaTimelineToggle(
    private val viewModel: MRTConfirmationViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onRentalAreaTimelineToggle()
    }
}
