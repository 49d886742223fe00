/*
 * Models a row as a list of icon-text widgets plus an optional divider. It serialises them as a
 * count, then each item, then a 1/0 flag that says whether divider data follows. For example, two
 * items and no divider give: int 2, icon, text, icon, text, int 0.
 */
package com.belnolin.my.sdk.rent.common.feature.widgets

import android.os.Parcel
import android.os.Parcelable

data class MRTFleetCapacityItemWidgetUI(
    val items: List<MRTFleetCapacityIconTextWidget>,
    val divider: MRTDividerWidget?
) : MRTWidgetUI {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // The count comes first so the reader knows how many items to parse before it reaches the
        // divider flag.
        dest.writeInt(items.size)
        items.forEach { widget -> widget.writeToParcel(dest, flags) }
        // The flag encodes nullability, because the divider may be absent.
        if (divider != null) {
            dest.writeInt(1)
            divider.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MRTFleetCapacityItemWidgetUI> =
            object : Parcelable.Creator<MRTFleetCapacityItemWidgetUI> {
                override fun createFromParcel(source: Parcel): MRTFleetCapacityItemWidgetUI {
                    val size = source.readInt()
                    val items = mutableListOf<MRTFleetCapacityIconTextWidget>()
                    // A size of zero or less makes repeat run no times, which leaves the list
                    // empty.
                    repeat(size) { items.add(MRTFleetCapacityIconTextWidget.CREATOR.createFromParcel(source)) }
                    // A nonzero flag means divider data follows; only 0 yields null.
                    val divider = if (source.readInt() == 0) null else MRTDividerWidget.CREATOR.createFromParcel(source)
                    return MRTFleetCapacityItemWidgetUI(
                        items = items,
                        divider = divider
                    )
                }

                override fun newArray(size: Int): Array<MRTFleetCapacityItemWidgetUI?> = arrayOfNulls(size)
            }
    }
}
