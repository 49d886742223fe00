/*
 * Bundles the service-not-available UI strings and visibility data into one Parcelable widget.
 * writeToParcel first writes the four UI strings, then the data's single int, into the same
 * Parcel. createFromParcel rebuilds each part with its own CREATOR, in that order.
 */
package com.belnolin.my.sdk.rent.fleetlist.feature.widget

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

data class MRTFleetListServiceNotAvailableWidget(
    override val ui: MRTFleetListServiceNotAvailableUI,
    override val data: MRTFleetListServiceNotAvailableData
) : MRTWidget<MRTFleetListServiceNotAvailableUI, MRTFleetListServiceNotAvailableData>() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ui.writeToParcel(dest, flags)
        data.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTFleetListServiceNotAvailableWidget> {
            override fun createFromParcel(parcel: Parcel): MRTFleetListServiceNotAvailableWidget {
                // Order matters here. The UI creator consumes its four strings first, which leaves
                // the shared parcel position at the data's int for the second creator.
                return MRTFleetListServiceNotAvailableWidget(
                    MRTFleetListServiceNotAvailableUI.CREATOR.createFromParcel(parcel),
                    MRTFleetListServiceNotAvailableData.CREATOR.createFromParcel(parcel),
                )
            }

            // Called when an array of this widget type is unparcelled; it returns a null-filled
            // array of the requested size.
            override fun newArray(size: Int): Array<MRTFleetListServiceNotAvailableWidget?> {
                return arrayOfNulls(size)
            }
        }
    }
}
