/*
 * Holds the last-used fleet for each of three categories (ride, rent and delivery), mapped from
 * JSON keys by Gson, and passes them between Android components as a Parcelable. Each category is
 * written as an int flag (0 for null, 1 for present), followed by that LastUsedFleet's own fields
 * only when present. The Parcel constructor reads them back in the same order, so writeToParcel
 * and the constructor must change together.
 */
package com.zalnelin.bluebird.data.servicetype.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LastUsedFleetByCategory(
        @SerializedName("ride")
        val ride: LastUsedFleet? = null,
        @SerializedName("rent")
        val rent: LastUsedFleet? = null,
        @SerializedName("delivery")
        val delivery: LastUsedFleet? = null) : Parcelable {

    /**
     * Reads three flag-plus-payload pairs in ride, rent, delivery order. A flag of 0 gives null
     * and reads nothing more, so any change to the order would make later fields read the wrong
     * values.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else LastUsedFleet.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else LastUsedFleet.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else LastUsedFleet.CREATOR.createFromParcel(parcel))

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (ride == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            ride.writeToParcel(parcel, flags)
        }
        if (rent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rent.writeToParcel(parcel, flags)
        }
        if (delivery == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            delivery.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    data class LastUsedFleet(
            @SerializedName("service_id")
            val serviceTypeId: Int?,
            @SerializedName("car_type")
            val carType: String?
    ) : Parcelable {
        /**
         * Parcel has no nullable int, so serviceTypeId is stored as a 0/1 flag followed by the
         * value. carType is read directly because readString returns null for a null that
         * writeString wrote.
         */
        constructor(parcel: Parcel) : this(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()) {
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (serviceTypeId == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(serviceTypeId)
            }
            parcel.writeString(carType)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Android looks this object up by the name CREATOR when it unparcels a LastUsedFleet. The
         * outer constructor also calls it directly for each category that is present.
         */
        companion object CREATOR : Parcelable.Creator<LastUsedFleet> {
            override fun createFromParcel(parcel: Parcel): LastUsedFleet {
                return LastUsedFleet(parcel)
            }

            override fun newArray(size: Int): Array<LastUsedFleet?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<LastUsedFleetByCategory> {
        override fun createFromParcel(parcel: Parcel): LastUsedFleetByCategory {
            return LastUsedFleetByCategory(parcel)
        }

        override fun newArray(size: Int): Array<LastUsedFleetByCategory?> {
            return arrayOfNulls(size)
        }
    }

}
