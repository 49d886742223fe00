/*
 * Sends the same promo-selection navigation event as navigateToPromoSelectionFromNonCashInfo, so
 * both entry points lead to one destination.
 */
package com.belnolin.my.rent.ui.confirmation

import com.belnolin.my.sdk.promo.benefit_list.feature.page.MPRBenefitListPageRequest

internal suspend fun MRTConfirmationViewModel.navigateToPromoSelectionFromPromoClick(
    request: MPRBenefitListPageRequest,
) {
    _sideEffect.send(MRTConfirmationViewModel.SideEffect.NavigateToPromoSelection(request))
}
