/*
 * Carries a not-available item's UI part and data part as one parcelable widget. Writing and
 * reading both hand off to the parts, always UI first and data second, so this widget's parcel
 * bytes are just the two parts' bytes back to back.
 */
package com.belnolin.my.sdk.rent.fleetlist.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

data class MRTFleetItemNotAvailableWidget(
  override val ui: MRTFleetItemNotAvailableWidgetUI,
  override val data: MRTFleetItemNotAvailableWidgetData
) : MRTWidget<MRTFleetItemNotAvailableWidgetUI, MRTFleetItemNotAvailableWidgetData>() {

  override fun writeToParcel(dest: Parcel, flags: Int) {
    ui.writeToParcel(dest, flags)
    data.writeToParcel(dest, flags)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<MRTFleetItemNotAvailableWidget> {
      // Reads in the same order that writeToParcel wrote, because a Parcel is consumed
      // sequentially; swapping these two calls would misalign both parts.
      override fun createFromParcel(parcel: Parcel): MRTFleetItemNotAvailableWidget {
        return MRTFleetItemNotAvailableWidget(
          MRTFleetItemNotAvailableWidgetUI.CREATOR.createFromParcel(parcel),
          MRTFleetItemNotAvailableWidgetData.CREATOR.createFromParcel(parcel)
        )
      }

      override fun newArray(size: Int): Array<MRTFleetItemNotAvailableWidget?> {
        return arrayOfNulls(size)
      }
    }
  }
}
