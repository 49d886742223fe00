/*
 * Holds a from/to pair of strings, which Gson serializes under the keys "from" and "to".
 * Parcelling writes from and then to, and the Parcel constructor reads them in that order. Both
 * properties are non-null, so the !! there fails only on a Parcel that writeToParcel did not
 * produce.
 */
package com.zalnelin.bluebird.data.promo.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TimeRange(
    @SerializedName("from")
    private val from: String,

    @SerializedName("to")
    private val  to: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(from)
        parcel.writeString(to)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TimeRange> {
        override fun createFromParcel(parcel: Parcel): TimeRange {
            return TimeRange(parcel)
        }

        override fun newArray(size: Int): Array<TimeRange?> {
            return arrayOfNulls(size)
        }
    }
}
