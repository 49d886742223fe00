/*
 * Emits HideLoadingDialog through _sideEffect, ending the loading dialog shown for a pay-button
 * click.
 */
package com.belnolin.my.rent.ui.confirmation

import com.belnolin.my.rent.ui.confirmation.MRTConfirmationViewModel.SideEffect

internal suspend fun MRTConfirmationViewModel.onPayButtonClickHideLoadingSideEffect() {
    _sideEffect.send(SideEffect.HideLoadingDialog)
}
