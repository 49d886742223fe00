/*
 * Wraps the caller's pickup-time picker request, unchanged, in NavigateToEditPickupTime and emits
 * it through _sideEffect, so the screen opens the picker with that request.
 */
package com.belnolin.my.rent.ui.confirmation

import com.belnolin.my.rent.ui.confirmation.MRTConfirmationViewModel.SideEffect
import com.belnolin.my.sdk.rent.pickup_time_picker.feature.sheet.MRTPickupTimePickerSheetRequest

internal suspend fun MRTConfirmationViewModel.onEditPickupTimeClickSideEffect(
    pickerRequest: MRTPickupTimePickerSheetRequest,
) {
    _sideEffect.send(SideEffect.NavigateToEditPickupTime(pickerRequest))
}
