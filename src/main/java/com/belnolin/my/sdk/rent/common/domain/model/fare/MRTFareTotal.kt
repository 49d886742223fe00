/*
 * Holds the fare's overall title, display texts and value as four strings and copies them to and
 * from a Parcel, ahead of the component list inside MRTFare.
 */
package com.belnolin.my.sdk.rent.common.domain.model.fare

import android.os.Parcel
import android.os.Parcelable

data class MRTFareTotal(
    val title: String,
    val strikeThroughDisplay: String,
    val display: String,
    val value: String
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order must match createFromParcel, since fields are read back by position alone.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(strikeThroughDisplay)
        dest.writeString(display)
        dest.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<MRTFareTotal> {
        /**
         * Reading continues from the parcel's current position, so MRTFare can read the component
         * count straight after these four strings.
         */
        override fun createFromParcel(parcel: Parcel): MRTFareTotal {
            return MRTFareTotal(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MRTFareTotal?> {
            return arrayOfNulls(size)
        }
    }
}
