/*
 * Carries only the info banner's visibility flag and parcels it as a single int.
 */
package com.belnolin.my.sdk.rent.duration_picker_daily.feature.widget

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

data class MRTDurationPickerDailyInfoBannerData(
  var isVisible: Boolean
) : MRTWidgetData {
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Encodes true as 1 and false as 0.
    dest.writeInt(if (isVisible) 1 else 0)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<MRTDurationPickerDailyInfoBannerData> {
      // Any nonzero int reads back as true, so the round trip also accepts values other than 1.
      override fun createFromParcel(parcel: Parcel): MRTDurationPickerDailyInfoBannerData =
        MRTDurationPickerDailyInfoBannerData(
          isVisible = parcel.readInt() != 0
        )

      override fun newArray(size: Int): Array<MRTDurationPickerDailyInfoBannerData?> =
        arrayOfNulls(size)
    }
  }
}
