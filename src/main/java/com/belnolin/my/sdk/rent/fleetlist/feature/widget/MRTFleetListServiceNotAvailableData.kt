/*
 * Holds the single visibility flag of the service-not-available widget and stores it in a Parcel
 * as one int.
 */
package com.belnolin.my.sdk.rent.fleetlist.feature.widget

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

data class MRTFleetListServiceNotAvailableData(
    val isVisible: Boolean,
) : MRTWidgetData {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // Writes true as 1 and false as 0.
            writeInt(if (isVisible) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTFleetListServiceNotAvailableData> {
            override fun createFromParcel(parcel: Parcel): MRTFleetListServiceNotAvailableData {
                // Any non-zero int reads as true, so 1 comes back true and 0 comes back false.
                // This restores the flag exactly as it was written.
                return MRTFleetListServiceNotAvailableData(
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<MRTFleetListServiceNotAvailableData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
