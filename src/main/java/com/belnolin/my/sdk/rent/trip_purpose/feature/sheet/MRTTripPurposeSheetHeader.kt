/*
 * Parcelable header model carrying only the sheet title, with an empty companion object.
 */
package com.belnolin.my.sdk.rent.trip_purpose.feature.sheet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTTripPurposeSheetHeader(
    val title: String,
) : Parcelable {
    companion object
}
