/*
 * Bundles a toggle, an info banner and a list of item widgets into one parcelable UI model.
 * writeToParcel writes the toggle, then the banner, then the item count followed by each item, and
 * createFromParcel reads them back in exactly that order through each widget's CREATOR, so both
 * sides must change together.
 */
package com.belnolin.my.sdk.rent.duration_picker.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTDurationPickerUI(
    val toggle: MRTDurationPickerToggleWidget,
    val infoBanner: MRTDurationPickerInfoBannerWidget,
    val items: List<MRTDurationPickerItemWidget>,
) : MRTWidgetUI {

    companion object CREATOR : Parcelable.Creator<MRTDurationPickerUI> {
        override fun createFromParcel(parcel: Parcel): MRTDurationPickerUI {
            val toggle = MRTDurationPickerToggleWidget.CREATOR.createFromParcel(parcel)
            val infoBanner = MRTDurationPickerInfoBannerWidget.CREATOR.createFromParcel(parcel)

            // The count prefix tells how many item records follow; a count of 3 reads three items,
            // and a count of 0 gives an empty list.
            val itemsSize = parcel.readInt()
            val items = ArrayList<MRTDurationPickerItemWidget>(itemsSize)
            for (i in 0 until itemsSize) {
                val item = MRTDurationPickerItemWidget.CREATOR.createFromParcel(parcel)
                items.add(item)
            }

            return MRTDurationPickerUI(
                toggle = toggle,
                infoBanner = infoBanner,
                items = items,
            )
        }

        override fun newArray(size: Int): Array<MRTDurationPickerUI?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        toggle.writeToParcel(dest, flags)
        infoBanner.writeToParcel(dest, flags)

        dest.writeInt(items.size)
        items.forEach { item ->
            item.writeToParcel(dest, flags)
        }
    }
}
