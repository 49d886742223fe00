/*
 * Holds the raw strings of a previous trip purpose and exposes them through typed accessors. Both
 * fields travel through the Parcel as two strings in declaration order.
 */
package com.zalnelin.bluebird.data.order.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zalnelin.bluebird.utils.extension.orZero

data class LastTripPurpose(
    @SerializedName("number_of_used")
    private val numberOfUsed: String?,
    @SerializedName("trip_purpose")
    private val tripPurpose: String?
) : Parcelable {
    /**
     * Parses the stored text: "12" gives 12, while null or text like "abc" gives null, which
     * orZero then handles.
     */
    fun takeNumberOfUsed() = numberOfUsed?.toLongOrNull().orZero()

    /**
     * A null purpose comes back as an empty string.
     */
    fun takeTripPurpose() = tripPurpose.orEmpty()

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LastTripPurpose> {
            override fun createFromParcel(parcel: Parcel) = LastTripPurpose(parcel.readString(), parcel.readString())

            override fun newArray(size: Int) = arrayOfNulls<LastTripPurpose?>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(numberOfUsed)
            writeString(tripPurpose)
        }
    }
}
