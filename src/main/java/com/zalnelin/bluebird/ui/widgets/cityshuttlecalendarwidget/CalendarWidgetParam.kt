/*
 * Bundles a shuttle calendar widget's state (calendars, widget config, year and month, trip flags,
 * selected dates) so it can travel through a Parcel. writeToParcel and Creator.createFromParcel
 * must keep the same field order, since the Parcel holds no field names. The click callbacks are
 * not written, so a rebuilt instance gets no-op lambdas.
 */
package com.zalnelin.bluebird.ui.widgets.cityshuttlecalendarwidget

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.shuttle.feature.calendar.widget.calendarDateWidget.MSTCalendarDateWidget
import com.belnolin.my.sdk.shuttle.feature.calendar.widget.calendarWidget.MSTCalendarWidget
import com.zalnelin.bluebird.data.cityshuttle.models.CityShuttleCalendar
import com.zalnelin.bluebird.data.cityshuttle.models.ListCalendar

data class CalendarWidgetParam(
    var calendarList: List<ListCalendar> = emptyList(),
    val calendarWidget: MSTCalendarWidget? = null,
    var year: Int,
    var month: Int,
    var isRoundTrip: Boolean = false,
    var isSchedule: Boolean = false,
    var selectedDates: List<MSTCalendarDateWidget> = emptyList()
) : Parcelable {
  /**
   * Not parceled, so it must be set again after each rebuild from a Parcel.
   */
  var onItemClicked: (CityShuttleCalendar) -> Unit = {}

  val onButtonClicked: (CityShuttleCalendar) -> Unit = {}

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // The size prefix tells the reader how many ListCalendar records follow.
    dest.writeInt(calendarList.size)
    calendarList.forEach { it.writeToParcel(dest, flags) }
    dest.writeParcelable(calendarWidget, flags)
    dest.writeInt(year)
    dest.writeInt(month)
    // Booleans go out as 1 or 0, and the reader treats any nonzero value as true.
    dest.writeInt(if (isRoundTrip) 1 else 0)
    dest.writeInt(if (isSchedule) 1 else 0)
    dest.writeInt(selectedDates.size)
    selectedDates.forEach { dest.writeParcelable(it, flags) }
  }

  class Creator : Parcelable.Creator<CalendarWidgetParam> {
    override fun createFromParcel(parcel: Parcel): CalendarWidgetParam {
      // Reads must follow the exact order used in writeToParcel.
      val calenderCount = parcel.readInt()
      val calendarList = mutableListOf<ListCalendar>()
      for (i in 0 until calenderCount) {
        calendarList.add(ListCalendar.CREATOR.createFromParcel(parcel))
      }
      // The class loader resolves the parceled widget's concrete class.
      val calendarWidget: MSTCalendarWidget? = parcel.readParcelable(CalendarWidgetParam::class.java.classLoader)
      val year = parcel.readInt()
      val month = parcel.readInt()
      val isRoundTrip = parcel.readInt() != 0
      val isSchedule = parcel.readInt() != 0
      val selectedDatesCount = parcel.readInt()
      val selectedDates = mutableListOf<MSTCalendarDateWidget>()
      for (i in 0 until selectedDatesCount) {
        // Any null read here throws.
        selectedDates.add(parcel.readParcelable(CalendarWidgetParam::class.java.classLoader)!!)
      }
      return CalendarWidgetParam(calendarList, calendarWidget, year, month, isRoundTrip, isSchedule, selectedDates)
    }

    override fun newArray(size: Int): Array<CalendarWidgetParam?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    /**
     * Android finds a Parcelable's creator through this static CREATOR field.
     */
    @JvmField val CREATOR: Parcelable.Creator<CalendarWidgetParam> = Creator()
  }

}
