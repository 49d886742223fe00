/*
 * Holds whether the save button is enabled and parcels that flag as one int.
 */
package com.belnolin.my.sdk.rent.duration_picker_hourly.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

public data class MRTDurationPickerHourlySaveButtonData(
  public val isEnabled: Boolean,
) : MRTWidgetData {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Parcel has no Boolean write here, so true is stored as 1 and false as 0.
    dest.writeInt(if (isEnabled) 1 else 0)
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<MRTDurationPickerHourlySaveButtonData> = object :
      Parcelable.Creator<MRTDurationPickerHourlySaveButtonData> {
      override fun createFromParcel(parcel: Parcel): MRTDurationPickerHourlySaveButtonData {
        // Any non-zero int reads as true, so a written 1 gives isEnabled true and a 0 gives false.
        return MRTDurationPickerHourlySaveButtonData(
          parcel.readInt() != 0,
        )
      }

      override fun newArray(size: Int): Array<MRTDurationPickerHourlySaveButtonData?> {
        return arrayOfNulls(size)
      }
    }
  }
}
