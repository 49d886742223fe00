/*
 * Sealed set of one-shot events for the set-on-map screen: leaving the screen, handing back a
 * confirmed place, showing an error message, or opening one of three sheets, each with its own
 * request. Because the class is sealed, a when over it can be exhaustive.
 */
package com.belnolin.my.rent.ui.set_on_map.state

import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.rent.common.feature.sheet.MRTDialogSheetRequest
import com.belnolin.my.sdk.rent.driver_notes.feature.sheet.MRTDriverNotesSheetRequest
import com.belnolin.my.sdk.rent.flight_number.feature.sheet.MRTFlightNumberSheetRequest

sealed class MRTSetOnMapsSideEffect {
    
    data object NavigateBack : MRTSetOnMapsSideEffect()
    
    /**
     * Carries the chosen place with the driver notes and flight number as non-null strings, which
     * may be empty.
     */
    data class LocationConfirmed(
        val location: MPLData,
        val notes: String,
        val flightNumber: String
    ) : MRTSetOnMapsSideEffect()
    
    data class ShowError(val message: String) : MRTSetOnMapsSideEffect()
    
    data class OpenOutsideAreaSheet(val request: MRTDialogSheetRequest) : MRTSetOnMapsSideEffect()
    
    data class OpenFlightNumberSheet(val request: MRTFlightNumberSheetRequest) : MRTSetOnMapsSideEffect()
    
    data class OpenDriverNotesSheet(val request: MRTDriverNotesSheetRequest) : MRTSetOnMapsSideEffect()
}
