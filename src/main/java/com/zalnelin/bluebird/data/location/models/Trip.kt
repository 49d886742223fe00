/*
 * Names a trip by id and display name, read from JSON by Gson and carried between components as a
 * Parcelable.
 */
package com.zalnelin.bluebird.data.location.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Trip(
        @SerializedName("tripId") val tripId: String,
        @SerializedName("tripName") val tripName: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Trip> = object : Parcelable.Creator<Trip> {
            override fun createFromParcel(source: Parcel): Trip =
                    Trip(source)

            override fun newArray(size: Int): Array<Trip?> =
                    arrayOfNulls(size)
        }
    }

    fun takeTripId() = tripId

    fun takeTripName() = tripName

    /**
     * Since isExpired is always false, this is always true.
     */
    val isNotExpired
        get() = isExpired.not()


    val isExpired
        get() = false

    /**
     * Reads the id and then the name, matching writeToParcel; either null string throws on the
     * non-null assertion.
     */
    constructor(source: Parcel) : this(
            source.readString()!!,
            source.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(tripId)
        writeString(tripName)
    }
}
