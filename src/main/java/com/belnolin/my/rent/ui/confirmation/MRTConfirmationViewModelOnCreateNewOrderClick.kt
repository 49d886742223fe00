/*
 * Emits NavigateToRentHome through the view model's _sideEffect when the user asks to create a new
 * order.
 */
package com.belnolin.my.rent.ui.confirmation

import com.belnolin.my.rent.ui.confirmation.MRTConfirmationViewModel.SideEffect

internal suspend fun MRTConfirmationViewModel.onCreateNewOrderClickSideEffect() {
    _sideEffect.send(SideEffect.NavigateToRentHome)
}
