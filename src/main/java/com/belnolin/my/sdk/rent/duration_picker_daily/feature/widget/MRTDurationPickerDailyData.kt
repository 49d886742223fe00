/*
 * Holds the picker's current selection as widget data. It parcels by delegating to MRTDuration's
 * own parcel format, so the parcel holds one duration and nothing else.
 */
package com.belnolin.my.sdk.rent.duration_picker_daily.feature.widget

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.domain.model.MRTDuration
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

data class MRTDurationPickerDailyData(
  var selectedDuration: MRTDuration
) : MRTWidgetData {
  /**
   * Computed on each read from selectedDuration, so it follows any reassignment of the var instead
   * of caching a value.
   */
  val isDailySelected: Boolean
    get() = selectedDuration.isDaily

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    selectedDuration.writeToParcel(dest, flags)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<MRTDurationPickerDailyData> {
      // Reads through MRTDuration.CREATOR, mirroring the delegated write above, so both sides must
      // keep agreeing on MRTDuration's format.
      override fun createFromParcel(parcel: Parcel): MRTDurationPickerDailyData =
        MRTDurationPickerDailyData(
          selectedDuration = MRTDuration.CREATOR.createFromParcel(parcel)
        )

      override fun newArray(size: Int): Array<MRTDurationPickerDailyData?> =
        arrayOfNulls(size)
    }
  }
}
