/*
 * Pairs a fleet item's UI part with its data part as one parcelable widget, writing and reading
 * each part through that part's own writeToParcel and CREATOR.
 */
package com.belnolin.my.sdk.rent.fleetlist.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

data class MRTFleetItemWidget(
  override val ui: MRTFleetItemWidgetUI,
  override val data: MRTFleetItemWidgetData
) : MRTWidget<MRTFleetItemWidgetUI, MRTFleetItemWidgetData>() {

  /**
   * The UI part's bytes come first and the data part's bytes follow; createFromParcel depends on
   * this order.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    ui.writeToParcel(dest, flags)
    data.writeToParcel(dest, flags)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<MRTFleetItemWidget> {
      override fun createFromParcel(parcel: Parcel): MRTFleetItemWidget {
        return MRTFleetItemWidget(
          MRTFleetItemWidgetUI.CREATOR.createFromParcel(parcel),
          MRTFleetItemWidgetData.CREATOR.createFromParcel(parcel)
        )
      }

      // Returns an array of the requested size with every slot null.
      override fun newArray(size: Int): Array<MRTFleetItemWidget?> {
        return arrayOfNulls(size)
      }
    }
  }
}
