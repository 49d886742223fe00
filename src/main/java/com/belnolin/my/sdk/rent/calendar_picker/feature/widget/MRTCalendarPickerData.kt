/*
 * Holds the selected date for the calendar picker and parcels it by handing the Parcel straight to
 * MRTDate, so this object's share of the parcel is exactly one MRTDate.
 */
package com.belnolin.my.sdk.rent.calendar_picker.feature.widget

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.domain.model.MRTDate
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

data class MRTCalendarPickerData(
    var selectedDate: MRTDate,
) : MRTWidgetData {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    selectedDate.writeToParcel(dest, flags)
  }

  companion object CREATOR : Parcelable.Creator<MRTCalendarPickerData> {
    override fun createFromParcel(source: Parcel): MRTCalendarPickerData {
      // Reads back the single MRTDate that writeToParcel wrote, and nothing follows it in this
      // object's share of the parcel.
      val selectedPaymentMethod = MRTDate.CREATOR.createFromParcel(source)
      return MRTCalendarPickerData(selectedPaymentMethod)
    }

    override fun newArray(size: Int): Array<MRTCalendarPickerData?> {
      return arrayOfNulls(size)
    }
  }
}
