/*
 * Holds the chosen duration as widget data and passes it through an Android Parcel by handing both
 * directions to MRTDuration's own parcel code. Nothing else is written, so the bytes of this
 * object are exactly those of its duration.
 */
package com.belnolin.my.sdk.rent.duration_picker_hourly.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.domain.model.MRTDuration
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

public data class MRTDurationPickerHourlyData(
  public val selectedDuration: MRTDuration,
) : MRTWidgetData {

  /**
   * Computed from selectedDuration on each read instead of being stored, so it cannot drift from
   * the duration and adds nothing to the parcel.
   */
  public val isHourlySelected: Boolean
    get() = selectedDuration.isHourly

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    selectedDuration.writeToParcel(dest, flags)
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<MRTDurationPickerHourlyData> = object :
      Parcelable.Creator<MRTDurationPickerHourlyData> {
      override fun createFromParcel(parcel: Parcel): MRTDurationPickerHourlyData {
        // The read mirrors writeToParcel and consumes one MRTDuration from the current parcel
        // position.
        return MRTDurationPickerHourlyData(
          MRTDuration.CREATOR.createFromParcel(parcel),
        )
      }

      override fun newArray(size: Int): Array<MRTDurationPickerHourlyData?> {
        return arrayOfNulls(size)
      }
    }
  }
}
