/*
 * Wraps the view model's info-payment handler as a no-argument click callback.
 */
package com.belnolin.my.rent.ui.confirmation

internal class MRTConfirmationInfoPaymentClick(
    private val viewModel: MRTConfirmationViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onInfoPaymentClick()
    }
}
