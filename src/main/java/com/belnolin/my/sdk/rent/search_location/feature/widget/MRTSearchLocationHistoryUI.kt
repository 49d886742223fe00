/*
 * Holds a title plus a list of item widgets and parcels them as the title string, an int count,
 * then each item through its own writeToParcel. CREATOR reverses that layout, using the count to
 * know how many items to read.
 */
package com.belnolin.my.sdk.rent.search_location.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTSearchLocationHistoryUI(
    var title: String,
    var items: List<MRTSearchLocationItemWidget>
) : MRTWidgetUI {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<MRTSearchLocationHistoryUI> = object: Parcelable.Creator<MRTSearchLocationHistoryUI> {
            override fun createFromParcel(parcel: Parcel): MRTSearchLocationHistoryUI {
                val title = parcel.readString()!!
                val itemsSize = parcel.readInt()
                // With a count of 3, List calls the item creator three times in index order, so
                // items come back in the order they were written; a count of 0 yields an empty
                // list.
                val items = List(itemsSize) { MRTSearchLocationItemWidget.CREATOR.createFromParcel(parcel) }
                return MRTSearchLocationHistoryUI(
                    title = title, items = items
                )
            }

            override fun newArray(size: Int): Array<MRTSearchLocationHistoryUI?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeInt(items.size)
        items.forEach {
            it.writeToParcel(dest, flags)
        }
    }
}
