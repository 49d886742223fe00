/*
 * Parcelable data of a nullable trip fare and seat text, with a no-op click callback left out of
 * the parcel.
 */
package com.zalnelin.bluebird.ui.widgets.shuttlefleetwidget

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShuttleFleetWidgetParam(
    val tripFare: Double?,
    val remainingSeatsText: String
) : Parcelable {

    @IgnoredOnParcel
    val onButtonClicked: () -> Unit = {

    }
}
