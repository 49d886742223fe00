/*
 * Holds whether the save button is enabled. The flag moves through a Parcel as a single int.
 */
package com.belnolin.my.sdk.rent.trip_purpose.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

data class MRTTripPurposeSaveButtonWidgetData(
    val isEnabled: Boolean
) : MRTWidgetData, Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes true as 1 and false as 0, because the flag is stored as an int.
        dest.writeInt(if (isEnabled) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTTripPurposeSaveButtonWidgetData> = object : Parcelable.Creator<MRTTripPurposeSaveButtonWidgetData> {
            override fun createFromParcel(parcel: Parcel): MRTTripPurposeSaveButtonWidgetData {
                // Any nonzero int reads as true. For example, 1 becomes true and 0 becomes false,
                // which matches what writeToParcel produces.
                return MRTTripPurposeSaveButtonWidgetData(parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<MRTTripPurposeSaveButtonWidgetData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
