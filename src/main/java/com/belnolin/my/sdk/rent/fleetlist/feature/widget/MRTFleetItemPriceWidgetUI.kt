/*
 * Holds a price item's title and description and passes them through a Parcel as two strings in a
 * fixed order.
 */
package com.belnolin.my.sdk.rent.fleetlist.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTFleetItemPriceWidgetUI(val title: String, val desc: String) : MRTWidgetUI {
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.apply {
      writeString(title)
      writeString(desc)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<MRTFleetItemPriceWidgetUI> {
    override fun createFromParcel(parcel: Parcel): MRTFleetItemPriceWidgetUI {
      // Kotlin evaluates arguments left to right, so the first read fills title and the second
      // fills desc, matching the write order; a null read throws through !!.
      return MRTFleetItemPriceWidgetUI(parcel.readString()!!, parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<MRTFleetItemPriceWidgetUI?> {
      return arrayOfNulls(size)
    }
  }
}
