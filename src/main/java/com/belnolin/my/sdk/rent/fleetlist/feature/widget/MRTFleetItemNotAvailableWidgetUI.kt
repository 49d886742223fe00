/*
 * Holds the not-available message text and passes it through a Parcel as a single string.
 */
package com.belnolin.my.sdk.rent.fleetlist.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTFleetItemNotAvailableWidgetUI(val message: String) : MRTWidgetUI {
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.apply {
      writeString(message)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<MRTFleetItemNotAvailableWidgetUI> {
    override fun createFromParcel(parcel: Parcel): MRTFleetItemNotAvailableWidgetUI {
      // The !! throws a NullPointerException if the read returns null; writeToParcel cannot write
      // null here, because message is a non-null String, so a parcel written by this class yields
      // text.
      return MRTFleetItemNotAvailableWidgetUI(parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<MRTFleetItemNotAvailableWidgetUI?> {
      return arrayOfNulls(size)
    }
  }
}
