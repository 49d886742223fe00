/*
 * Holds the three texts of the fleet-list failure widget (title, message, button) and writes them
 * to a Parcel as three strings in that order.
 */
package com.belnolin.my.sdk.rent.fleetlist.feature.widget

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTFleetListFailedUI(
    val title: String,
    val message: String,
    val button: String,
) : MRTWidgetUI {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeString(button)
    }

    companion object CREATOR : Parcelable.Creator<MRTFleetListFailedUI> {
        override fun createFromParcel(parcel: Parcel): MRTFleetListFailedUI {
            // Reads the strings back as title, message, button; a null string here, which
            // writeToParcel cannot produce from these non-null fields, makes !! throw.
            return MRTFleetListFailedUI(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MRTFleetListFailedUI?> {
            return arrayOfNulls(size)
        }
    }
}
