/*
 * Holds one visibility flag and parcels it as a single int, which is read back in place right
 * after whatever was written before it.
 */
package com.belnolin.my.sdk.rent.search_area.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

data class MRTSearchAreaPopularData(
  var isVisible: Boolean
) : MRTWidgetData {
  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // True becomes 1 and false becomes 0; on reading, any nonzero value gives true.
    dest.writeInt(if (isVisible) 1 else 0)
  }

  companion object CREATOR : Parcelable.Creator<MRTSearchAreaPopularData> {
    override fun createFromParcel(parcel: Parcel): MRTSearchAreaPopularData =
            MRTSearchAreaPopularData(
                    isVisible = parcel.readInt() != 0
            )

    override fun newArray(size: Int): Array<MRTSearchAreaPopularData?> = arrayOfNulls(size)
  }
}
