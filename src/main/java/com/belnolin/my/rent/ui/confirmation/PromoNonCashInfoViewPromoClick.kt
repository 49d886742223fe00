/*
 * Reacts to a promo tap in the non-cash info view by calling MRTConfirmationFeature.onPromoClick
 * and turning each request it hands back into promo-selection navigation.
 */
package com.belnolin.my.rent.ui.confirmation

import androidx.lifecycle.viewModelScope

import com.belnolin.my.sdk.rent.confirmation.feature.MRTConfirmationFeature

import kotlinx.coroutines.launch

internal suspend fun MRTConfirmationViewModel.promoNonCashInfoViewPromoClick() {
    try {
        MRTConfirmationFeature.onPromoClick(
            true,
            { request ->
                viewModelScope.launch {
                    navigateToPromoSelectionFromNonCashInfo(request)
                }
            },
            {},
        )
    } catch (e: Exception) {
        // Catches only what onPromoClick throws directly, not errors inside the launched
        // coroutine, and uses a fixed fallback text when the exception has no message.
        _sideEffect.send(
            MRTConfirmationViewModel.SideEffect.ShowError(
                e.message ?: "Failed to open promo selection",
            ),
        )
    }
}
