/*
 * Carries the strings an item shows plus a list of child items. It writes them to a Parcel as
 * three strings, then a count, then each child in turn, and the Creator reads them back in that
 * order. Each child's own UI may again carry children, so the format nests to any depth.
 */
package com.belnolin.my.sdk.rent.search_location.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTSearchLocationItemWidgetUI(
    var icon: String,
    var title: String,
    var address: String,
    var items: List<MRTSearchLocationItemWidget> = emptyList(),
) : MRTWidgetUI {
    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<MRTSearchLocationItemWidgetUI> {
                override fun createFromParcel(parcel: Parcel): MRTSearchLocationItemWidgetUI {
                    // Each string is written from a non-null property, so !! throws only if this
                    // slot holds a null or the parcel is read out of step.
                    val icon: String = parcel.readString()!!
                    val title: String = parcel.readString()!!
                    val address: String = parcel.readString()!!
                    val items: MutableList<MRTSearchLocationItemWidget> = mutableListOf()
                    // The count is read once, when the range is built. For example, a count of 2
                    // makes two Creator calls, and each call consumes one full child widget.
                    for (i in 0 until parcel.readInt()) {
                        items.add(MRTSearchLocationItemWidget.CREATOR.createFromParcel(parcel))
                    }
                    return MRTSearchLocationItemWidgetUI(icon, title, address, items)
                }

                override fun newArray(size: Int): Array<MRTSearchLocationItemWidgetUI?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(icon)
        dest.writeString(title)
        dest.writeString(address)
        // Writing the size before the children tells the reader how many widgets follow. An empty
        // list writes just 0.
        dest.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(dest, flags)
        }
    }
}
