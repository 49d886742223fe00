/*
 * Forwards a benefit-list page request to the confirmation view model's side-effect channel as a
 * promo-selection navigation event.
 */
package com.belnolin.my.rent.ui.confirmation

import com.belnolin.my.sdk.promo.benefit_list.feature.page.MPRBenefitListPageRequest

internal suspend fun MRTConfirmationViewModel.navigateToPromoSelectionFromNonCashInfo(
    request: MPRBenefitListPageRequest,
) {
    _sideEffect.send(MRTConfirmationViewModel.SideEffect.NavigateToPromoSelection(request))
}
