/*
 * Carries an optional location and an optional customer id, readable from JSON through Gson and
 * passed in Parcels. Nullable values are written behind an int marker (0 absent, 1 present), and
 * the Parcel constructors read each marker before deciding whether to read the value. The nested
 * Location uses the same scheme per coordinate.
 */
package com.zalnelin.bluebird.data.location.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TripRequest(
        @SerializedName("location")
        val location: Location?,
        @SerializedName("customer_id")
        val customerId: String?
) : Parcelable {
    /**
     * A 0 marker yields a null location; otherwise the Location creator reads its own marked
     * fields, and the customer id string follows, which may itself be null.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else Location.CREATOR.createFromParcel(parcel),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 marks whether a location follows
        if (location == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            location.writeToParcel(parcel, flags)
        }
        parcel.writeString(customerId)
    }

    override fun describeContents(): Int {
        return 0
    }

    data class Location(
            @SerializedName("latitude")
            val latitude: Double?,
            @SerializedName("longitude")
            val longitude: Double?
    ) : Parcelable {
        /**
         * Arguments are evaluated left to right, so the latitude marker and value are read before
         * the longitude marker. A location with latitude 1.5 and no longitude is read from 1, 1.5,
         * 0, leaving longitude null.
         */
        constructor(parcel: Parcel) : this(
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble()) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Each coordinate is preceded by a 0/1 presence marker
            if (latitude == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(latitude)
            }
            if (longitude == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(longitude)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Used directly by the TripRequest Parcel constructor after a nonzero location marker.
         */
        companion object CREATOR : Parcelable.Creator<Location> {
            override fun createFromParcel(parcel: Parcel): Location {
                return Location(parcel)
            }

            override fun newArray(size: Int): Array<Location?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<TripRequest> {
        override fun createFromParcel(parcel: Parcel): TripRequest {
            return TripRequest(parcel)
        }

        override fun newArray(size: Int): Array<TripRequest?> {
            return arrayOfNulls(size)
        }
    }
}
