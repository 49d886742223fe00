/*
 * The top-level calendar picker widget, which combines the list of available days with the
 * selected date. Its parcel holds the ui part, made of a count and the item widgets, followed by
 * the data part, made of one MRTDate.
 */
package com.belnolin.my.sdk.rent.calendar_picker.feature.widget

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

data class MRTCalendarPickerWidget(
  override val ui: MRTCalendarPickerUI,
  override val data: MRTCalendarPickerData,
) : MRTWidget<MRTCalendarPickerUI, MRTCalendarPickerData>() {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    ui.writeToParcel(dest, flags)
    data.writeToParcel(dest, flags)
  }

  companion object CREATOR : Parcelable.Creator<MRTCalendarPickerWidget> {
    override fun createFromParcel(source: Parcel): MRTCalendarPickerWidget {
      // The whole ui list is read first, using its leading count, and data is read after it,
      // matching the order in writeToParcel.
      val ui = MRTCalendarPickerUI.createFromParcel(source)
      val data = MRTCalendarPickerData.createFromParcel(source)
      return MRTCalendarPickerWidget(ui, data)
    }

    override fun newArray(size: Int): Array<MRTCalendarPickerWidget?> {
      return arrayOfNulls(size)
    }
  }

}
