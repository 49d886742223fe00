/*
 * Parcelable widget param where only id is written to the parcel; the click callback always stays
 * a no-op.
 */
package com.zalnelin.bluebird.ui.widgets.dateschedulewidget

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class DateScheduleWidgetParam (
        val id: Long = 0
) : Parcelable {
    @IgnoredOnParcel
    val onButtonClicked: () -> Unit = {}
}
