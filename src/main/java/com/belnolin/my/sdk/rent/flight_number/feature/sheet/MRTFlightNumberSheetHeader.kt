/*
 * Parcelable header model carrying only the sheet's title text.
 */
package com.belnolin.my.sdk.rent.flight_number.feature.sheet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class MRTFlightNumberSheetHeader(
    val title: String,
) : Parcelable {

    companion object
}
