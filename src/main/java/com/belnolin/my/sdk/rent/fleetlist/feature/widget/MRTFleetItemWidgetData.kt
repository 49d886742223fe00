/*
 * Carries one fleet entry's index, its fleet item and an enabled flag, flattened into an Android
 * Parcel and rebuilt from it. writeToParcel and createFromParcel must keep the same field order.
 */
package com.belnolin.my.sdk.rent.fleetlist.feature.widget

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData
import com.belnolin.my.sdk.rent.fleetlist.domain.model.MRTFleetListItem

data class MRTFleetItemWidgetData(
    val indexId: Int,
    val fleet: MRTFleetListItem,
    val isEnabled: Boolean,
) : MRTWidgetData {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(indexId)
        // The fleet item writes its fields inline with no length or null marker, so its creator
        // must consume exactly what it wrote before the enabled flag is read.
        fleet.writeToParcel(parcel, flags)
        parcel.writeInt(if (isEnabled) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<MRTFleetItemWidgetData> {
        override fun createFromParcel(parcel: Parcel): MRTFleetItemWidgetData {
            return MRTFleetItemWidgetData(
                parcel.readInt(),
                MRTFleetListItem.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) false else true
            )
        }

        override fun newArray(size: Int): Array<MRTFleetItemWidgetData?> {
            return arrayOfNulls(size)
        }
    }
}
