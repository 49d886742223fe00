/*
 * Holds an image URL and its description, both defaulting to empty, and writes them to a Parcel as
 * two strings in that order.
 */
package com.belnolin.my.sdk.promo.ride.benefit_confirmation.feature.widget

import android.os.Parcel
import android.os.Parcelable

data class MPRRideConfirmationImageDisplay(
    val imageUrl: String = "",
    val imageDescription: String = ""
) : Parcelable {

    /**
     * Empty defaults are written as empty strings rather than null, so the !! reads succeed for
     * any parcel this class wrote.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageUrl)
        parcel.writeString(imageDescription)
    }

    companion object CREATOR : Parcelable.Creator<MPRRideConfirmationImageDisplay> {
        override fun createFromParcel(parcel: Parcel): MPRRideConfirmationImageDisplay {
            return MPRRideConfirmationImageDisplay(parcel)
        }

        override fun newArray(size: Int): Array<MPRRideConfirmationImageDisplay?> {
            return arrayOfNulls(size)
        }
    }
}
