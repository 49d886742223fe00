/*
 * Pairs a search-location item's display fields with its data and writes both into one Parcel, UI
 * first and data second, so the Creator can rebuild the item by reading in that same order.
 * Because the UI part can hold child items of this same type, writing and reading recurse through
 * the whole nested list.
 */
package com.belnolin.my.sdk.rent.search_location.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

data class MRTSearchLocationItemWidget(
    override val ui: MRTSearchLocationItemWidgetUI,
    override val data: MRTSearchLocationItemWidgetData,
) : MRTWidget<
        MRTSearchLocationItemWidgetUI,
        MRTSearchLocationItemWidgetData>() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTSearchLocationItemWidget> =
            object : Parcelable.Creator<MRTSearchLocationItemWidget> {
                // Reads the UI block before the data block. Swapping these would make each reader
                // consume the other's bytes.
                override fun createFromParcel(parcel: Parcel): MRTSearchLocationItemWidget =
                    MRTSearchLocationItemWidget(
                        MRTSearchLocationItemWidgetUI.CREATOR.createFromParcel(parcel),
                        MRTSearchLocationItemWidgetData.CREATOR.createFromParcel(parcel),
                    )

                override fun newArray(size: Int): Array<MRTSearchLocationItemWidget?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        ui.writeToParcel(dest, flags)
        data.writeToParcel(dest, flags)
    }
}
