/*
 * Wraps a single visibility flag for the fleet-list failure widget and encodes it as one int in a
 * Parcel.
 */
package com.belnolin.my.sdk.rent.fleetlist.feature.widget

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

data class MRTFleetListFailedData(
    val isVisible: Boolean,
) : MRTWidgetData {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isVisible) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<MRTFleetListFailedData> {
        override fun createFromParcel(parcel: Parcel): MRTFleetListFailedData {
            // Any non-zero int decodes to true, so only the 0 written for false reads back as
            // false; exactly one int is read, matching the one written.
            return MRTFleetListFailedData(
                if (parcel.readInt() == 0) false else true
            )
        }

        override fun newArray(size: Int): Array<MRTFleetListFailedData?> {
            return arrayOfNulls(size)
        }
    }
}
