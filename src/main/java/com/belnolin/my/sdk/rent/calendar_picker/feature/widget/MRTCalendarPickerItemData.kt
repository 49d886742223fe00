/*
 * Describes one day in the calendar picker: its date, whether it is today and whether it is
 * selected. writeToParcel and createFromParcel must keep the same field order, which is date, then
 * isToday, then isSelected.
 */
package com.belnolin.my.sdk.rent.calendar_picker.feature.widget

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.domain.model.MRTDate
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

data class MRTCalendarPickerItemData(
  var date: MRTDate,
  var isToday: Boolean,
  var isSelected: Boolean,
) : MRTWidgetData {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    date.writeToParcel(dest, flags)
    // Booleans are stored as ints, 1 for true and 0 for false. Reading treats any nonzero int as
    // true.
    dest.writeInt(if (isToday) 1 else 0)
    dest.writeInt(if (isSelected) 1 else 0)
  }

  companion object CREATOR : Parcelable.Creator<MRTCalendarPickerItemData> {
    override fun createFromParcel(source: Parcel): MRTCalendarPickerItemData {
      val date = MRTDate.CREATOR.createFromParcel(source)
      val isToday = source.readInt() != 0
      val isSelected = source.readInt() != 0

      return MRTCalendarPickerItemData(date, isToday, isSelected)
    }

    override fun newArray(size: Int): Array<MRTCalendarPickerItemData?> {
      return arrayOfNulls(size)
    }
  }
}
