/*
 * Holds one visibility flag for the not-available item and passes it through a Parcel as a single
 * int.
 */
package com.belnolin.my.sdk.rent.fleetlist.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

data class MRTFleetItemNotAvailableWidgetData(val isVisible: Boolean) : MRTWidgetData {
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.apply {
      // The Boolean is encoded as an int: true becomes 1 and false becomes 0.
      writeInt(if (isVisible) 1 else 0)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<MRTFleetItemNotAvailableWidgetData> {
    override fun createFromParcel(parcel: Parcel): MRTFleetItemNotAvailableWidgetData {
      // Any nonzero int decodes as true, so a written 1 gives true and a written 0 gives false.
      return MRTFleetItemNotAvailableWidgetData(parcel.readInt() != 0)
    }

    override fun newArray(size: Int): Array<MRTFleetItemNotAvailableWidgetData?> {
      return arrayOfNulls(size)
    }
  }
}
