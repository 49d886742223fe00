/*
 * Holds a car's coordinates, car number and order id, with JSON keys bound by Gson's
 * SerializedName, and moves through Android Parcels. The secondary constructor and writeToParcel
 * must agree on field order.
 */
package com.zalnelin.bluebird.data.location.models

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.google.gson.annotations.SerializedName

class TaxiLocation(
        @SerializedName("car_latitude")
        var carLatitude: Double,
        @SerializedName("car_longitude")
        var carLongitude: Double,
        @SerializedName("car_number")
        var carNumber: String,
        @SerializedName("order_id")
        var orderId: Long
) : Parcelable {
    /**
     * Built once from the constructor values, so later assignments to carLatitude or carLongitude
     * do not change it.
     */
    val carLocation = MPLCoordinate(carLatitude, carLongitude)


    /**
     * Reads latitude, longitude, car number, then order id, the same order writeToParcel uses; the
     * non-null assertion throws if the car number read back is null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readLong()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(carLatitude)
        parcel.writeDouble(carLongitude)
        parcel.writeString(carNumber)
        parcel.writeLong(orderId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TaxiLocation> {
        override fun createFromParcel(parcel: Parcel): TaxiLocation {
            return TaxiLocation(parcel)
        }

        override fun newArray(size: Int): Array<TaxiLocation?> {
            return arrayOfNulls(size)
        }
    }
}
