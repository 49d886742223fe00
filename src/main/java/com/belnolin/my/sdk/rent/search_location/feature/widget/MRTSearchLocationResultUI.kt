/*
 * Holds the list of location item widgets shown as search results. The list is parceled as a count
 * followed by each item's bytes in list order. The private constructor reads the count and then
 * that many items into a new mutable list.
 */
package com.belnolin.my.sdk.rent.search_location.feature.widget

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTSearchLocationResultUI(
    var items: List<MRTSearchLocationItemWidget>
) : MRTWidgetUI {

    private constructor(parcel: Parcel) : this(
        items = parcel.readInt().let { length ->
            val locations: MutableList<MRTSearchLocationItemWidget> = mutableListOf()
            // A count of 3 reads items 1, 2 and 3 in turn. A count of 0 or less makes the range
            // 1..length empty, so the list stays empty.
            for (i in 1..length) {
                MRTSearchLocationItemWidget.CREATOR.createFromParcel(parcel).let { location -> 
                    locations.add(location) 
                }
            }

            return@let locations
        }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        // The count goes first so the reader knows how many item records to consume before any
        // later fields.
        items.let { items ->
            parcel.writeInt(items.count())
            items.forEach { item ->
                item.writeToParcel(parcel, flag)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTSearchLocationResultUI> {
            override fun createFromParcel(parcel: Parcel): MRTSearchLocationResultUI {
                return MRTSearchLocationResultUI(parcel)
            }
            override fun newArray(size: Int): Array<MRTSearchLocationResultUI?> {
                return arrayOfNulls(size)
            }
        }
    }
}
