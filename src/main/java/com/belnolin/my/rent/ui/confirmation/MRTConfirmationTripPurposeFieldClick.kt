package com.belnolin.my.rent.ui.confirmation

// Click handler forwarding to the view model.
internal class MRTConfirmationTripPurposeFieldClick(
    private val viewModel: MRTConfirmationViewModel
) : () -> Unit {
    /**
     * Calls onTripPurposeFieldClick on the view model; keeps no other state.
     */
    override fun invoke() {
        viewModel.onTripPurposeFieldClick()
    }
}
