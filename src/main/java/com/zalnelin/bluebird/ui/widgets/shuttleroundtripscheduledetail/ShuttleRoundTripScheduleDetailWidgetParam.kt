/*
 * Parcelable parameter holding an id that defaults to 0, with a no-op click callback left out of
 * the parcel.
 */
package com.zalnelin.bluebird.ui.widgets.shuttleroundtripscheduledetail

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShuttleRoundTripScheduleDetailWidgetParam(
    val id: Long = 0
) : Parcelable {

    @IgnoredOnParcel
    val onButtonClicked: () -> Unit = {

    }
}
