/*
 * Holds an icon string and a text string, written to a Parcel in that order and read back in the
 * same order by CREATOR.
 */
package com.belnolin.my.sdk.rent.fleetlist.domain.model

import android.os.Parcel
import android.os.Parcelable

data class MRTFleetListInformation(
    val icon: String,
    val text: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(text)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MRTFleetListInformation> {
        /**
         * Each !! means a null string read from the parcel throws NullPointerException instead of
         * producing an object.
         */
        override fun createFromParcel(parcel: Parcel): MRTFleetListInformation =
            MRTFleetListInformation(
                parcel.readString()!!,
                parcel.readString()!!
            )

        override fun newArray(size: Int): Array<MRTFleetListInformation?> =
            arrayOfNulls(size)
    }
}
