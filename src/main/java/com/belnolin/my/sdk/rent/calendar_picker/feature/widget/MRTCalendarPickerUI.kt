/*
 * Holds the list of day widgets that the calendar picker offers. The list is parcelled as a count
 * followed by each item widget in list order. Reading rebuilds a mutable list by reading that many
 * widgets back.
 */
package com.belnolin.my.sdk.rent.calendar_picker.feature.widget

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTCalendarPickerUI(
  var availableDate: List<MRTCalendarPickerItemWidget>,
) : MRTWidgetUI {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // The count goes first so that createFromParcel knows how many item widgets to read. An empty
    // list writes only 0, which reads back as an empty list.
    dest.writeInt(availableDate.size)
    availableDate.forEach {
      it.writeToParcel(dest, flags)
    }
  }

  companion object CREATOR : Parcelable.Creator<MRTCalendarPickerUI> {
    override fun createFromParcel(source: Parcel): MRTCalendarPickerUI {
      val totalWidget = source.readInt()
      val widgets = mutableListOf<MRTCalendarPickerItemWidget>()
      for (i in 0 until totalWidget) {
        val widget = MRTCalendarPickerItemWidget.createFromParcel(source)
        widgets.add(widget)
      }

      return MRTCalendarPickerUI(widgets)
    }

    override fun newArray(size: Int): Array<MRTCalendarPickerUI?> {
      return arrayOfNulls(size)
    }
  }
}
