/*
 * Banner UI data wrapping the banner's title text widget. Writing delegates to the title's own
 * writeToParcel, while reading goes through the Parcelize creator for MRTTextWidget. The two sides
 * therefore both rely on MRTTextWidget's Parcelable format and must read and write it in the same
 * order.
 */
package com.belnolin.my.sdk.rent.duration_picker_daily.feature.widget

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTTextWidget
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTDurationPickerDailyInfoBannerUI(
  var title: MRTTextWidget
) : MRTWidgetUI {
  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    title.writeToParcel(dest, flags)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<MRTDurationPickerDailyInfoBannerUI> {
      // parcelableCreator returns the Parcelable.Creator of the reified type MRTTextWidget, which
      // reads back exactly what title.writeToParcel wrote.
      override fun createFromParcel(parcel: Parcel): MRTDurationPickerDailyInfoBannerUI =
        MRTDurationPickerDailyInfoBannerUI(
          title = parcelableCreator<MRTTextWidget>().createFromParcel(parcel)
        )

      override fun newArray(size: Int): Array<MRTDurationPickerDailyInfoBannerUI?> =
        arrayOfNulls(size)
    }
  }
}
