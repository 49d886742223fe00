/*
 * Holds a calendar widget's list of calendars with a year and month, and can write itself to and
 * rebuild itself from an Android Parcel; the two click callbacks are plain fields outside that
 * parcel data.
 */
package com.zalnelin.bluebird.ui.widgets.calendarwidget

import android.os.Parcel
import android.os.Parcelable
import com.zalnelin.bluebird.data.schoolbus.models.ListCalendar
import com.zalnelin.bluebird.data.schoolbus.models.SchoolBusCalendar

data class CalendarWidgetParam(
    var calendarList: List<ListCalendar> = listOf(),
    var year: Int,
    var month: Int
) : Parcelable {
    /**
     * This callback is not written to the parcel, so an instance rebuilt from a Parcel starts with
     * this no-op lambda.
     */
    var onItemClicked: ((SchoolBusCalendar) -> Unit) = {}
    val onButtonClicked: ((SchoolBusCalendar) -> Unit) = {}

    /**
     * Reads in the exact order writeToParcel writes: the count, that many ListCalendar entries,
     * then year and month; a count of zero gives an empty list.
     */
    constructor(parcel: Parcel) : this(
        List(parcel.readInt()) { ListCalendar.CREATOR.createFromParcel(parcel) },
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(calendarList.size)
        calendarList.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(year)
        parcel.writeInt(month)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CalendarWidgetParam> {
        override fun createFromParcel(parcel: Parcel): CalendarWidgetParam {
            return CalendarWidgetParam(parcel)
        }

        override fun newArray(size: Int): Array<CalendarWidgetParam?> {
            return arrayOfNulls(size)
        }
    }
}
