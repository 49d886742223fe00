/*
 * Wraps the view model's info-banner handler as a no-argument click callback.
 */
package com.belnolin.my.rent.ui.confirmation

internal class MRTConfirmationInfoBannerClick(
    private val viewModel: MRTConfirmationViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onInfoBannerClick()
    }
}
