/*
 * Wraps a single visibility flag for the pickup-time-too-soon widget, stored in a Parcel as one
 * int, 1 for true and 0 for false.
 */
package com.belnolin.my.sdk.rent.fleetlist.feature.widget

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

data class MRTFleetListPickupTimeTooSoonData(
    val isVisible: Boolean,
) : MRTWidgetData {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isVisible) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<MRTFleetListPickupTimeTooSoonData> {
        override fun createFromParcel(parcel: Parcel): MRTFleetListPickupTimeTooSoonData {
            // Decoding compares only with 0, so a stored 1 gives true and a stored 0 gives false;
            // one int is read, matching the single int written.
            return MRTFleetListPickupTimeTooSoonData(
                if (parcel.readInt() == 0) false else true
            )
        }

        override fun newArray(size: Int): Array<MRTFleetListPickupTimeTooSoonData?> {
            return arrayOfNulls(size)
        }
    }
}
