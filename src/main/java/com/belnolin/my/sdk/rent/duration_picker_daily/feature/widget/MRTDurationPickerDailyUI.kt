/*
 * Describes the daily picker screen as one info banner followed by a list of item widgets,
 * parcelled as the banner, then an Int count, then each item in list order.
 */
package com.belnolin.my.sdk.rent.duration_picker_daily.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTDurationPickerDailyUI(
    val infoBanner: MRTDurationPickerDailyInfoBannerWidget,
    var items: List<MRTDurationPickerDailyItemWidget>,
) : MRTWidgetUI {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        infoBanner.writeToParcel(dest, flags)
        // The count tells createFromParcel how many item records follow; an empty list writes 0
        // and no item records.
        dest.writeInt(items.size)
        items.forEach { it.writeToParcel(dest, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MRTDurationPickerDailyUI> {
        override fun createFromParcel(parcel: Parcel): MRTDurationPickerDailyUI {
            val infoBanner = MRTDurationPickerDailyInfoBannerWidget.CREATOR.createFromParcel(parcel)

            val size = parcel.readInt()
            // Presizing with the read count avoids growth while appending, and repeat with a count
            // of 0 leaves the list empty.
            val items = ArrayList<MRTDurationPickerDailyItemWidget>(size)
            repeat(size) {
                items.add(
                    MRTDurationPickerDailyItemWidget.CREATOR.createFromParcel(parcel)
                )
            }

            return MRTDurationPickerDailyUI(
                infoBanner,
                items,
            )
        }

        override fun newArray(size: Int): Array<MRTDurationPickerDailyUI?> {
            return arrayOfNulls(size)
        }
    }
}
