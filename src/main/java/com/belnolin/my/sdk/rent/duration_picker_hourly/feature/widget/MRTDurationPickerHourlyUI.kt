/*
 * Holds the hourly duration picker's warning banner and its list of item widgets, and flattens
 * them into a Parcel and back. The banner is written first, then the item count, then each item in
 * list order. createFromParcel reads in that same order, so any change to one side must be
 * mirrored on the other.
 */
package com.belnolin.my.sdk.rent.duration_picker_hourly.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTDurationPickerHourlyUI(
    val warningBanner: MRTDurationPickerHourlyWarningBannerWidget,
    val items: List<MRTDurationPickerHourlyItemWidget>
) : MRTWidgetUI {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        warningBanner.writeToParcel(parcel, flags)
        // The count tells the reader how many items follow. An empty list writes 0 and reads back
        // as an empty list.
        parcel.writeInt(items.size)
        items.forEach { item ->
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<MRTDurationPickerHourlyUI> {

        override fun createFromParcel(parcel: Parcel): MRTDurationPickerHourlyUI {
            val warningBanner = MRTDurationPickerHourlyWarningBannerWidget.createFromParcel(parcel)
            val itemCount = parcel.readInt()
            val items = ArrayList<MRTDurationPickerHourlyItemWidget>(itemCount).also { list ->
                repeat(itemCount) { list.add(MRTDurationPickerHourlyItemWidget.CREATOR.createFromParcel(parcel)) }
            }
            return MRTDurationPickerHourlyUI(warningBanner, items)
        }

        override fun newArray(size: Int) = arrayOfNulls<MRTDurationPickerHourlyUI>(size)

    }
}
