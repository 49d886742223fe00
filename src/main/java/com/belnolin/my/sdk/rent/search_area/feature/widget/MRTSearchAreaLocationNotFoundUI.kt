/*
 * Holds a title and a description and parcels them as two strings in a fixed order, which
 * createFromParcel must read back in that same order.
 */
package com.belnolin.my.sdk.rent.search_area.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTSearchAreaLocationNotFoundUI(
  var title: String,
  var description: String
) : MRTWidgetUI {
  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(title)
    dest.writeString(description)
  }

  companion object CREATOR : Parcelable.Creator<MRTSearchAreaLocationNotFoundUI> {
    override fun createFromParcel(parcel: Parcel): MRTSearchAreaLocationNotFoundUI =
            MRTSearchAreaLocationNotFoundUI(parcel.readString()!!, parcel.readString()!!)

    override fun newArray(size: Int): Array<MRTSearchAreaLocationNotFoundUI?> = arrayOfNulls(size)
  }
}
