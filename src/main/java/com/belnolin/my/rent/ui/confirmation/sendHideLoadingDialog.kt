/*
 * Sends the hide-loading-dialog side effect on the view model's side-effect channel.
 */
package com.belnolin.my.rent.ui.confirmation

@Suppress("FunctionName")
internal suspend fun MRTConfirmationViewModel.sendHideLoadingDialog() {
    _sideEffect.send(MRTConfirmationViewModel.SideEffect.HideLoadingDialog)
}
