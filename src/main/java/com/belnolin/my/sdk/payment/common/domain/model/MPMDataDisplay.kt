/*
 * Holds the icon, title and description strings shown for a payment, and flattens them into a
 * parcel as three consecutive strings.
 */
package com.belnolin.my.sdk.payment.common.domain.model

import android.os.Parcel
import android.os.Parcelable

data class MPMDataDisplay(
    val icon: String,
    val title: String,
    val description: String,
) : Parcelable {
    /**
     * Reads in write order: icon, title, description. If the slot being read holds null, for
     * example because the read position is off, the !! throws a NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(title)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MPMDataDisplay> {
        override fun createFromParcel(parcel: Parcel): MPMDataDisplay {
            return MPMDataDisplay(parcel)
        }

        override fun newArray(size: Int): Array<MPMDataDisplay?> {
            return arrayOfNulls(size)
        }
    }
}
