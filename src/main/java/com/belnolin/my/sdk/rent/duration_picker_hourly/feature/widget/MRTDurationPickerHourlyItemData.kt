/*
 * Wraps one duration option as widget data. Parceling writes only the duration's own bytes, and
 * CREATOR reads them back with MRTDuration.CREATOR.
 */
package com.belnolin.my.sdk.rent.duration_picker_hourly.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.domain.model.MRTDuration
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

public data class MRTDurationPickerHourlyItemData(
  public val duration: MRTDuration,
) : MRTWidgetData {

  override fun describeContents(): Int {
    return 0
  }

  /**
   * No marker or length comes before the duration, so whoever reads this parcel must expect an
   * MRTDuration at this point.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    duration.writeToParcel(dest, flags)
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<MRTDurationPickerHourlyItemData> = object :
      Parcelable.Creator<MRTDurationPickerHourlyItemData> {
      override fun createFromParcel(parcel: Parcel): MRTDurationPickerHourlyItemData {
        // Reading stops where the duration's bytes end, which leaves the parcel positioned for
        // whatever follows.
        return MRTDurationPickerHourlyItemData(
          MRTDuration.CREATOR.createFromParcel(parcel),
        )
      }

      override fun newArray(size: Int): Array<MRTDurationPickerHourlyItemData?> {
        return arrayOfNulls(size)
      }
    }
  }
}
