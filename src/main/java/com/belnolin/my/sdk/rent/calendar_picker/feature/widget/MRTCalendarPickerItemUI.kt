/*
 * Holds the display text for one calendar day and parcels it as a single string.
 */
package com.belnolin.my.sdk.rent.calendar_picker.feature.widget

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTCalendarPickerItemUI(
  var date: String,
) : MRTWidgetUI {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(date)
  }

  companion object CREATOR : Parcelable.Creator<MRTCalendarPickerItemUI> {
    override fun createFromParcel(source: Parcel): MRTCalendarPickerItemUI {
      // The !! throws if the parcel holds a null string at this position. writeToParcel writes the
      // non-null date property, so a matching write yields a value here.
      val date = source.readString()!!
      return MRTCalendarPickerItemUI(date)
    }

    override fun newArray(size: Int): Array<MRTCalendarPickerItemUI?> {
      return arrayOfNulls(size)
    }
  }
}
