/*
 * Parcelable holder of a trip id defaulting to 0; the click callback is excluded from parceling.
 */
package com.zalnelin.bluebird.ui.widgets.tripdetailwidget

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class TripDetailWidgetParam(
        val id: Long = 0L
) : Parcelable {
    @IgnoredOnParcel
    val onButtonClicked: () -> Unit = {}
}
