/*
 * Holds the state of the flight number sheet. It starts as loading with no sheet, and gives
 * shortcuts to the widgets in the sheet's body.
 */
package com.belnolin.my.rent.ui.flight_number.state

import com.belnolin.my.sdk.rent.flight_number.feature.sheet.MRTFlightNumberSheet
import com.belnolin.my.sdk.rent.flight_number.feature.sheet.MRTFlightNumberSheetBody
import com.belnolin.my.sdk.rent.flight_number.feature.widget.MRTFlightNumberInputWidget
import com.belnolin.my.sdk.rent.flight_number.feature.widget.MRTFlightNumberSaveButtonWidget

internal data class MRTFlightNumberUiState(
    val sheet: MRTFlightNumberSheet? = null,
    val isLoading: Boolean = true
) {
    /**
     * Each shortcut is null when the sheet, its ui body or the widget itself is null, so the
     * initial loading state gives null for all three.
     */
    val body: MRTFlightNumberSheetBody? get() = sheet?.ui?.body
    val input: MRTFlightNumberInputWidget? get() = body?.input
    val saveButton: MRTFlightNumberSaveButtonWidget? get() = body?.saveButton
}
