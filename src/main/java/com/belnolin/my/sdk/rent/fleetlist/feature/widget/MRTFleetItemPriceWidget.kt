/*
 * Combines a price item's UI part, with its title and description, and its data part, with its
 * visibility flag, into one parcelable widget. writeToParcel emits the UI's two strings and then
 * the data's int; the creator reads the same three values back in that order through each part's
 * creator.
 */
package com.belnolin.my.sdk.rent.fleetlist.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

data class MRTFleetItemPriceWidget(
  override val ui: MRTFleetItemPriceWidgetUI,
  override val data: MRTFleetItemPriceWidgetData
) : MRTWidget<MRTFleetItemPriceWidgetUI, MRTFleetItemPriceWidgetData>() {

  override fun writeToParcel(dest: Parcel, flags: Int) {
    ui.writeToParcel(dest, flags)
    data.writeToParcel(dest, flags)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<MRTFleetItemPriceWidget> {
      // Keep this order in step with writeToParcel, UI before data.
      override fun createFromParcel(parcel: Parcel): MRTFleetItemPriceWidget {
        return MRTFleetItemPriceWidget(
          MRTFleetItemPriceWidgetUI.CREATOR.createFromParcel(parcel),
          MRTFleetItemPriceWidgetData.CREATOR.createFromParcel(parcel)
        )
      }

      override fun newArray(size: Int): Array<MRTFleetItemPriceWidget?> {
        return arrayOfNulls(size)
      }
    }
  }
}
