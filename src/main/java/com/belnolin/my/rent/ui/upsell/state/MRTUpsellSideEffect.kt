package com.belnolin.my.rent.ui.upsell.state

import com.belnolin.my.sdk.rent.upsell_form.feature.page.MRTUpsellFormPageRequest

/**
 * One-off events of the upsell sheet: close it and go on to a location or the upsell form, or
 * just close, or report an error.
 */
sealed class MRTUpsellSideEffect {
    data object CloseSheetThenNavigateToPickupLocation : MRTUpsellSideEffect()
    data object CloseSheetThenNavigateToDropoffLocation : MRTUpsellSideEffect()
    data class CloseSheetThenNavigateToUpsellForm(val request: MRTUpsellFormPageRequest) : MRTUpsellSideEffect()
    data object DismissSheet : MRTUpsellSideEffect()
    data class ShowError(val message: String) : MRTUpsellSideEffect()
}
