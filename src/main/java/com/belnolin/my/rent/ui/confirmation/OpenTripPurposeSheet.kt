/*
 * Emits an open-trip-purpose-sheet side effect carrying the given request through the view model's
 * side-effect channel.
 */
package com.belnolin.my.rent.ui.confirmation

import com.belnolin.my.sdk.rent.trip_purpose.feature.sheet.MRTTripPurposeSheetRequest

internal suspend fun MRTConfirmationViewModel.openTripPurposeSheet(
    request: MRTTripPurposeSheetRequest,
) {
    _sideEffect.send(MRTConfirmationViewModel.SideEffect.OpenTripPurposeSheet(request))
}
