/*
 * Holds the trip purpose sheet and a loading flag, and exposes shortcuts into the sheet body that
 * give null, or an empty history list, when the sheet or its body is absent.
 */
package com.belnolin.my.rent.ui.trip_purpose.state

import com.belnolin.my.sdk.rent.trip_purpose.feature.sheet.MRTTripPurposeSheet
import com.belnolin.my.sdk.rent.trip_purpose.feature.sheet.MRTTripPurposeSheetBody
import com.belnolin.my.sdk.rent.trip_purpose.feature.widget.MRTTripPurposeHistoryItemWidget
import com.belnolin.my.sdk.rent.trip_purpose.feature.widget.MRTTripPurposeInputWidget
import com.belnolin.my.sdk.rent.trip_purpose.feature.widget.MRTTripPurposeSaveButtonWidget

/**
 * A default instance has no sheet and isLoading set to true.
 */
data class MRTTripPurposeUiState(
    val sheet: MRTTripPurposeSheet? = null,
    val isLoading: Boolean = true,
) {
    val body: MRTTripPurposeSheetBody?
        get() = sheet?.ui?.body

    val input: MRTTripPurposeInputWidget?
        get() = body?.input

    /**
     * orEmpty turns a missing sheet, body or history list into an empty list, so callers can
     * iterate without null checks.
     */
    val historyItems: List<MRTTripPurposeHistoryItemWidget>
        get() = body?.historyItems.orEmpty()

    val saveButton: MRTTripPurposeSaveButtonWidget?
        get() = body?.saveButton
}
