/*
 * Pairs a journey id with its trip id and parcels both as strings, read back in the order they
 * were written. A null string read back throws at the `!!`.
 */
package com.belnolin.my.sdk.rent.common.domain.model

import android.os.Parcel
import android.os.Parcelable

data class MRTTripJourney(
    val id: String,
    val tripId: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(tripId)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MRTTripJourney> {
        override fun createFromParcel(parcel: Parcel): MRTTripJourney = MRTTripJourney(parcel)

        override fun newArray(size: Int): Array<MRTTripJourney?> = arrayOfNulls(size)
    }
}
