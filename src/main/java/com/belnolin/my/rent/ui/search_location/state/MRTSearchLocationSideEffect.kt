/*
 * Closed set of one-off outcomes the search-location screen can emit, such as navigation, a chosen
 * place, or a sheet to show; the variants that open another page or sheet carry that destination's
 * request object.
 */
package com.belnolin.my.rent.ui.search_location.state

import com.belnolin.my.sdk.rent.common.domain.model.MRTPlace
import com.belnolin.my.sdk.rent.common.feature.sheet.MRTDialogSheetRequest
import com.belnolin.my.sdk.rent.place_picker.feature.page.MRTPlacePickerPageRequest
import com.belnolin.my.sdk.rent.preorder_session_expired.feature.sheet.MRTPreorderSessionExpiredSheetRequest

internal sealed class MRTSearchLocationSideEffect {
    data object NavigateBack : MRTSearchLocationSideEffect()
    data object NavigateContinue : MRTSearchLocationSideEffect()
    /**
     * Carries the domain place rather than the list widget held by the SelectLocation event.
     */
    data class LocationSelected(val place: MRTPlace) : MRTSearchLocationSideEffect()
    data class NavigateToSetOnMap(val request: MRTPlacePickerPageRequest) :
        MRTSearchLocationSideEffect()

    data class ShowPreorderSessionExpiredSheet(
        val request: MRTPreorderSessionExpiredSheetRequest,
    ) : MRTSearchLocationSideEffect()

    /** Show the "outside operational area" dialog. */
    data class ShowOutsideOperationalAreaSheet(val request: MRTDialogSheetRequest) :
        MRTSearchLocationSideEffect()
}
