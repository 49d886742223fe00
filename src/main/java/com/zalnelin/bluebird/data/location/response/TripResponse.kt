/*
 * Holds a trip id and name read from Gson-mapped JSON, made Parcelable so Android components can
 * pass it.
 */
package com.zalnelin.bluebird.data.location.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TripResponse(
        @SerializedName("trip_id")
        val tripId: String?,
        @SerializedName("name")
        val tripName: String?) : Parcelable {

    /**
     * These accessors turn a null id or name into an empty string.
     */
    fun takeTripId(): String = tripId ?: ""

    fun takeTripName(): String = tripName ?: ""

    override fun describeContents(): Int = 0

    /**
     * Writes the id, then the name. createFromParcel reads them back in that same order, so keep
     * both matched.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tripId)
        dest.writeString(tripName)
    }

    class Creator : Parcelable.Creator<TripResponse> {

        override fun createFromParcel(parcel: Parcel): TripResponse = TripResponse(parcel.readString(), parcel.readString())

        override fun newArray(size: Int): Array<TripResponse?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which is where Android parceling looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TripResponse> = Creator()
    }
}
