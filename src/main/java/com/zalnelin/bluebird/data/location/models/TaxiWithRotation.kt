/*
 * Pairs a Taxi with a bearing and writes both into one Parcel, the taxi's own fields first and the
 * bearing float after them.
 */
package com.zalnelin.bluebird.data.location.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class TaxiWithRotation(
        val taxi: Taxi,
        val bearing: Float
) : Parcelable {
    /**
     * The Taxi creator from kotlinx.parcelize consumes exactly the taxi's fields, so the next
     * float read is the bearing that writeToParcel appended.
     */
    constructor(parcel: Parcel) : this(
            parcelableCreator<Taxi>().createFromParcel(parcel),
            parcel.readFloat()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        taxi.writeToParcel(parcel, flags)
        parcel.writeFloat(bearing)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TaxiWithRotation> {
        override fun createFromParcel(parcel: Parcel): TaxiWithRotation {
            return TaxiWithRotation(parcel)
        }

        override fun newArray(size: Int): Array<TaxiWithRotation?> {
            return arrayOfNulls(size)
        }
    }

}
