/*
 * Parcels a title and a list of item widgets as the title, then the item count, then each item's
 * own record in list order.
 */
package com.belnolin.my.sdk.rent.search_area.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTSearchAreaPopularUI(
  var title: String,
  var items: List<MRTSearchAreaItemWidget>
) : MRTWidgetUI {
  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(title)
    // The count tells createFromParcel how many item records follow; an empty list writes only 0
    // and reads back as an empty list.
    dest.writeInt(items.size)
    items.forEach { it.writeToParcel(dest, flags) }
  }

  companion object CREATOR : Parcelable.Creator<MRTSearchAreaPopularUI> {
    override fun createFromParcel(parcel: Parcel): MRTSearchAreaPopularUI {
      val title = parcel.readString()!!
      val count = parcel.readInt()
      return MRTSearchAreaPopularUI(
              title,
              ArrayList<MRTSearchAreaItemWidget>(count).apply { repeat(count) { add(MRTSearchAreaItemWidget.CREATOR.createFromParcel(parcel)) } }
      )
    }

    override fun newArray(size: Int): Array<MRTSearchAreaPopularUI?> = arrayOfNulls(size)
  }
}
