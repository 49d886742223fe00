/*
 * Holds one visibility flag for the result widget and parcels it as a single int that
 * createFromParcel turns back into a Boolean.
 */
package com.belnolin.my.sdk.rent.search_area.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

data class MRTSearchAreaResultData(
  var isVisible: Boolean
) : MRTWidgetData {
  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(if (isVisible) 1 else 0)
  }

  companion object CREATOR : Parcelable.Creator<MRTSearchAreaResultData> {
    override fun createFromParcel(parcel: Parcel): MRTSearchAreaResultData =
            MRTSearchAreaResultData(
                    isVisible = parcel.readInt() != 0
            )

    override fun newArray(size: Int): Array<MRTSearchAreaResultData?> = arrayOfNulls(size)
  }
}
