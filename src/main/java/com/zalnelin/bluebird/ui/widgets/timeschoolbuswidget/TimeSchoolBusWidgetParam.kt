/*
 * Parcelable input for TimeSchoolBusWidget: the order, whether the entry is skipped, and the day,
 * month and year used only for skipped entries.
 */
package com.zalnelin.bluebird.ui.widgets.timeschoolbuswidget

import android.os.Parcelable
import com.zalnelin.bluebird.data.schoolbus.models.SchoolBusOrder
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class TimeSchoolBusWidgetParam(
    val orderDetail: SchoolBusOrder?,
    val isSkipped: Boolean = false,
    var date: Int? = null,
    var month: Int? = null,
    var year: Int? = null
) : Parcelable {
    @IgnoredOnParcel
    val onButtonClicked: () -> Unit = {}
}
