/*
 * Holds schedule widgets as a view UI, parcelled as an item count followed by each item's data in
 * list order.
 */
package com.belnolin.my.sdk.shuttle.feature.schedule.widget.scheduleList

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.feature.common.widget.MFDViewUI
import com.belnolin.my.sdk.shuttle.feature.schedule.widget.schedule.MSTScheduleWidget
import kotlinx.serialization.Serializable

@Serializable
data class MSTScheduleListUI(
    val items: List<MSTScheduleWidget>
) : MFDViewUI() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count tells Creator how many items to read; an empty list writes just 0 and reads
        // back as an empty list.
        parcel.writeInt(items.size)
        items.forEach { item ->
            item.writeToParcel(parcel, flags)
        }
    }

    class Creator : Parcelable.Creator<MSTScheduleListUI> {
        override fun createFromParcel(parcel: Parcel): MSTScheduleListUI {
            val length = parcel.readInt()

            return MSTScheduleListUI(
                List(length) {
                    // Each call consumes one item's data, so items are rebuilt in the order they
                    // were written.
                    MSTScheduleWidget.CREATOR.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<MSTScheduleListUI?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MSTScheduleListUI> = Creator()
    }

}
