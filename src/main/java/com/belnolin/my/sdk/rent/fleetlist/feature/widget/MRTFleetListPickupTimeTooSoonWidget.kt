/*
 * Pairs the pickup-time-too-soon UI strings with its data object and stores both as one Parcel
 * value. writeToParcel appends the UI fields, then the data fields right after them in the same
 * Parcel. createFromParcel reads them back through each part's own CREATOR in that same order.
 */
package com.belnolin.my.sdk.rent.fleetlist.feature.widget

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

data class MRTFleetListPickupTimeTooSoonWidget(
    override val ui: MRTFleetListPickupTimeTooSoonUI,
    override val data: MRTFleetListPickupTimeTooSoonData
) : MRTWidget<MRTFleetListPickupTimeTooSoonUI, MRTFleetListPickupTimeTooSoonData>() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ui.writeToParcel(dest, flags)
        data.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTFleetListPickupTimeTooSoonWidget> {
            // Both creators read from one shared parcel position. The UI creator must run first so
            // the position sits at the data fields when the data creator starts.
            override fun createFromParcel(parcel: Parcel): MRTFleetListPickupTimeTooSoonWidget {
                return MRTFleetListPickupTimeTooSoonWidget(
                    MRTFleetListPickupTimeTooSoonUI.CREATOR.createFromParcel(parcel),
                    MRTFleetListPickupTimeTooSoonData.CREATOR.createFromParcel(parcel),
                )
            }

            override fun newArray(size: Int): Array<MRTFleetListPickupTimeTooSoonWidget?> {
                return arrayOfNulls(size)
            }
        }
    }
}
