/*
 * Holds the two button labels for a ride confirmation widget and moves them across an Android
 * Parcel as two strings, cancel label first, then confirm label.
 */
package com.belnolin.my.sdk.promo.ride.benefit_confirmation.feature.widget

import android.os.Parcel
import android.os.Parcelable

data class MPRRideConfirmationButtonsDisplay(

    val cancelButtonText: String = "Batalkan",
    val confirmButtonText: String = "Ya, gunakan"

) : Parcelable {

    /**
     * Reads in the same order that writeToParcel writes. The !! holds because both properties are
     * non-null, so a parcel written by this class never has a null here.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cancelButtonText)
        parcel.writeString(confirmButtonText)
    }

    companion object CREATOR : Parcelable.Creator<MPRRideConfirmationButtonsDisplay> {
        override fun createFromParcel(parcel: Parcel): MPRRideConfirmationButtonsDisplay {
            return MPRRideConfirmationButtonsDisplay(parcel)
        }

        override fun newArray(size: Int): Array<MPRRideConfirmationButtonsDisplay?> {
            return arrayOfNulls(size)
        }
    }
}
