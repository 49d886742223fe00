/*
 * Emits ShowLoadingDialog through _sideEffect, so a loading dialog appears while a pay-button
 * click is handled.
 */
package com.belnolin.my.rent.ui.confirmation

import com.belnolin.my.rent.ui.confirmation.MRTConfirmationViewModel.SideEffect

internal suspend fun MRTConfirmationViewModel.onPayButtonClickShowLoadingSideEffect() {
    _sideEffect.send(SideEffect.ShowLoadingDialog)
}
