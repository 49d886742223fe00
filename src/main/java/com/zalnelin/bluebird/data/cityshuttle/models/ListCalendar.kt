/*
 * Holds one calendar trip entry, read from JSON by the Gson names and sent through Parcels.
 * tripYear and tripMonth are left mutable and nullable.
 */
package com.zalnelin.bluebird.data.cityshuttle.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ListCalendar(
        @SerializedName("tripId")
        val tripId: Long,
        @SerializedName("tripDate")
        val tripDate: String,
        @SerializedName("tripType")
        val tripType: Int,
        @SerializedName("tripYear")
        var tripYear: Int?,
        @SerializedName("tripMonth")
        var tripMonth: Int?) : Parcelable {
    /**
     * Mirrors writeToParcel field by field. tripDate is asserted non-null, so a parcel carrying a
     * null string there throws instead of building the object.
     */
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readString()!!,
            parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(tripId)
        parcel.writeString(tripDate)
        parcel.writeInt(tripType)
        // Nullable values are written as a presence flag followed by the value
        val year = tripYear
        if (year == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(year)
        }
        val month = tripMonth
        if (month == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(month)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion named CREATOR is what Android looks up to recreate a ListCalendar from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ListCalendar> {
        override fun createFromParcel(parcel: Parcel): ListCalendar {
            return ListCalendar(parcel)
        }

        override fun newArray(size: Int): Array<ListCalendar?> {
            return arrayOfNulls(size)
        }
    }
}
