/*
 * Pairs the failure widget's texts with its visibility data so both travel through a Parcel
 * together. writeToParcel appends the ui's three strings and then the data's single int to the
 * same parcel with no separator. createFromParcel hands the parcel to each part's creator in that
 * same order.
 */
package com.belnolin.my.sdk.rent.fleetlist.feature.widget

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

data class MRTFleetListFailedWidget(
    override val ui: MRTFleetListFailedUI,
    override val data: MRTFleetListFailedData,
) : MRTWidget<MRTFleetListFailedUI, MRTFleetListFailedData>() {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        ui.writeToParcel(parcel, flags)
        data.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<MRTFleetListFailedWidget> {
        override fun createFromParcel(parcel: Parcel): MRTFleetListFailedWidget {
            // Swapping these two reads would make each creator consume the other's values.
            return MRTFleetListFailedWidget(
                MRTFleetListFailedUI.CREATOR.createFromParcel(parcel),
                MRTFleetListFailedData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MRTFleetListFailedWidget?> {
            return arrayOfNulls(size)
        }
    }
}
