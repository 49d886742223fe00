/*
 * Models fleet capacity as a list of row widgets. It writes the row count followed by each row's
 * own nested layout, and CREATOR reads that count and then the same number of rows back in order.
 */
package com.belnolin.my.sdk.rent.common.feature.widgets

import android.os.Parcel
import android.os.Parcelable

data class MRTFleetCapacityWidgetUI(
    val items: List<MRTFleetCapacityItemWidget>
) : MRTWidgetUI {

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // For example, one row with one item and a divider writes: int 1, int 1, icon, text, int
        // 1, then the divider's data.
        dest.writeInt(items.size)
        items.forEach { widget -> widget.writeToParcel(dest, flags) }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MRTFleetCapacityWidgetUI> =
            object : Parcelable.Creator<MRTFleetCapacityWidgetUI> {
                override fun createFromParcel(source: Parcel): MRTFleetCapacityWidgetUI {
                    val size = source.readInt()
                    val items = mutableListOf<MRTFleetCapacityItemWidget>()
                    // Each row read consumes exactly its nested bytes, so the next row starts at
                    // the right position.
                    repeat(size) { items.add(MRTFleetCapacityItemWidget.CREATOR.createFromParcel(source)) }
                    return MRTFleetCapacityWidgetUI(items = items)
                }

                override fun newArray(size: Int): Array<MRTFleetCapacityWidgetUI?> = arrayOfNulls(size)
            }
    }
}
