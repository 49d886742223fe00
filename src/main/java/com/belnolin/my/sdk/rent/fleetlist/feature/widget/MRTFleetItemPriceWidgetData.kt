/*
 * Holds one visibility flag for the price item and passes it through a Parcel as a single int.
 */
package com.belnolin.my.sdk.rent.fleetlist.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

data class MRTFleetItemPriceWidgetData(val isVisible: Boolean) : MRTWidgetData {
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.apply {
      // Encodes true as 1 and false as 0.
      writeInt(if (isVisible) 1 else 0)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<MRTFleetItemPriceWidgetData> {
    override fun createFromParcel(parcel: Parcel): MRTFleetItemPriceWidgetData {
      // Decodes any nonzero value as true, which matches the 1 or 0 written by writeToParcel.
      return MRTFleetItemPriceWidgetData(parcel.readInt() != 0)
    }

    override fun newArray(size: Int): Array<MRTFleetItemPriceWidgetData?> {
      return arrayOfNulls(size)
    }
  }
}
