/*
 * Wraps the view model's payment-method handler as a no-argument click callback.
 */
package com.belnolin.my.rent.ui.confirmation

internal class MRTConfirmationPaymentMethodClick(
    private val viewModel: MRTConfirmationViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onPaymentMethodClick()
    }
}
