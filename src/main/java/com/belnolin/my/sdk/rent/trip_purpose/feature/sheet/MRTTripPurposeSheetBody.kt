/*
 * Groups the widgets that make up the trip-purpose sheet body, an input, a list of history items
 * and a save button, parcelled together through Parcelize; the empty companion can host extension
 * functions.
 */
package com.belnolin.my.sdk.rent.trip_purpose.feature.sheet

import android.os.Parcelable

import com.belnolin.my.sdk.rent.trip_purpose.feature.widget.MRTTripPurposeHistoryItemWidget
import com.belnolin.my.sdk.rent.trip_purpose.feature.widget.MRTTripPurposeInputWidget
import com.belnolin.my.sdk.rent.trip_purpose.feature.widget.MRTTripPurposeSaveButtonWidget
import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTTripPurposeSheetBody(
    val input: MRTTripPurposeInputWidget,
    val historyItems: List<MRTTripPurposeHistoryItemWidget>,
    val saveButton: MRTTripPurposeSaveButtonWidget,
) : Parcelable {
    companion object
}
