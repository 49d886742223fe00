/*
 * Emits NavigateToHomePage through the view model's _sideEffect, so the screen returns home.
 */
package com.belnolin.my.rent.ui.confirmation

import com.belnolin.my.rent.ui.confirmation.MRTConfirmationViewModel.SideEffect

internal suspend fun MRTConfirmationViewModel.onBackToHomePageClickSideEffect() {
    _sideEffect.send(SideEffect.NavigateToHomePage)
}
