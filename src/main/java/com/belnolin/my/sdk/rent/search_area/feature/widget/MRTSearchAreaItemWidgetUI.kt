/*
 * Carries an item's icon, title and address, plus a list of child item widgets. Each is encoded to
 * a Parcel as three strings, a count, then each child in turn. Each child is itself an item widget
 * whose UI can hold further children, so reading and writing recurse depth-first through the tree.
 */
package com.belnolin.my.sdk.rent.search_area.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

import java.util.ArrayList

data class MRTSearchAreaItemWidgetUI(
    var icon: String,
    var title: String,
    var address: String,
    var items: List<MRTSearchAreaItemWidget> = emptyList()
) : MRTWidgetUI {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTSearchAreaItemWidgetUI> = object : Parcelable.Creator<MRTSearchAreaItemWidgetUI> {
            override fun createFromParcel(parcel: Parcel): MRTSearchAreaItemWidgetUI {
                // The non-null assertions throw if a null string is read. writeToParcel only
                // writes these non-null String properties, so data from the matching writer does
                // not trip them.
                val icon = parcel.readString()!!
                val title = parcel.readString()!!
                val address = parcel.readString()!!
                // This count tells how many child encodings follow, one after another. For 0 the
                // loop is skipped and the list is empty. For 2, two complete item widgets, each
                // with its own nested children, are read in order.
                val itemCount = parcel.readInt()
                val items = ArrayList<MRTSearchAreaItemWidget>(itemCount)
                for (i in 0 until itemCount) {
                    items.add(MRTSearchAreaItemWidget.CREATOR.createFromParcel(parcel))
                }
                return MRTSearchAreaItemWidgetUI(icon, title, address, items)
            }

            override fun newArray(size: Int): Array<MRTSearchAreaItemWidgetUI?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(title)
        parcel.writeString(address)
        parcel.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(parcel, flags)
        }
    }
}
