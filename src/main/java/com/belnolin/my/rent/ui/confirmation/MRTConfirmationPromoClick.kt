/*
 * Wraps the view model's promo handler as a no-argument click callback.
 */
package com.belnolin.my.rent.ui.confirmation

internal class MRTConfirmationPromoClick(
    private val viewModel: MRTConfirmationViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onPromoClick()
    }
}
