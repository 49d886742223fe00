/*
 * Parcels a pickup location widget as its UI part followed directly by its data part, with no
 * length or tag between them. Creator reads them back in that same order, so reordering either
 * side would make each part read the other's bytes.
 */
package com.belnolin.my.sdk.rent.common.feature.widgets

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

/**
 * PickupLocation widget - Composite of UI and Data.
 */
data class MRTPickupLocationWidget(
    override val ui: MRTPickupLocationWidgetUI,
    override val data: MRTPickupLocationWidgetData
) : MRTWidget<MRTPickupLocationWidgetUI, MRTPickupLocationWidgetData>() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ui.writeToParcel(dest, flags)
        data.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTPickupLocationWidget> = Creator()
    }

    class Creator : Parcelable.Creator<MRTPickupLocationWidget> {
        override fun createFromParcel(parcel: Parcel): MRTPickupLocationWidget {
            // The UI part is rebuilt through parcelize's parcelableCreator lookup, and the data
            // part through its explicit CREATOR. Each must read exactly the bytes its own
            // writeToParcel wrote so that the next part starts at the right position.
            return MRTPickupLocationWidget(
                parcelableCreator<MRTPickupLocationWidgetUI>().createFromParcel(parcel),
                MRTPickupLocationWidgetData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MRTPickupLocationWidget?> {
            return arrayOfNulls(size)
        }
    }
}
