/*
 * Wraps the view model's payment-detail toggle as a no-argument click callback.
 */
package com.belnolin.my.rent.ui.confirmation

internal class MRTConfirmationPaymentDetailToggle(
    private val viewModel: MRTConfirmationViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onPaymentDetailToggle()
    }
}
