/*
 * Holds a single visibility flag and parcels it as one int, so a container can write and read it
 * right after other fields in the same Parcel.
 */
package com.belnolin.my.sdk.rent.search_area.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

data class MRTSearchAreaLocationNotFoundData(
  var isVisible: Boolean
) : MRTWidgetData {
  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Stored as 1 or 0; createFromParcel treats any nonzero int as true.
    dest.writeInt(if (isVisible) 1 else 0)
  }

  companion object CREATOR : Parcelable.Creator<MRTSearchAreaLocationNotFoundData> {
    override fun createFromParcel(parcel: Parcel): MRTSearchAreaLocationNotFoundData =
            MRTSearchAreaLocationNotFoundData(
                    isVisible = parcel.readInt() != 0
            )

    override fun newArray(size: Int): Array<MRTSearchAreaLocationNotFoundData?> = arrayOfNulls(size)
  }
}
