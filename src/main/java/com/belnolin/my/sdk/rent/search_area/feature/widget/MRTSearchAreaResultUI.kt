/*
 * Holds a list of MRTSearchAreaItemWidget entries as Parcelable widget UI state. It writes the
 * item count and then each item, and rebuilds the list in the same order when read back.
 */
package com.belnolin.my.sdk.rent.search_area.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTSearchAreaResultUI(
    var items: List<MRTSearchAreaItemWidget>,
) : MRTWidgetUI {
    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // The count must be written first because createFromParcel reads it to know how many items
        // to rebuild; an empty list writes only 0 and restores as an empty list.
        dest.writeInt(this.items.size)
        this.items.forEach { it.writeToParcel(dest, flags) }
    }

    companion object CREATOR : Parcelable.Creator<MRTSearchAreaResultUI> {
        override fun createFromParcel(parcel: Parcel): MRTSearchAreaResultUI {
            val size = parcel.readInt()
            val items = buildList {
                repeat(times = size) {
                    add(MRTSearchAreaItemWidget.CREATOR.createFromParcel(parcel))
                }
            }
            return MRTSearchAreaResultUI(
                items = items,
            )
        }

        override fun newArray(size: Int): Array<MRTSearchAreaResultUI?> {
            return arrayOfNulls(size)
        }
    }
}
