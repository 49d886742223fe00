/*
 * Parcelable latitude/longitude pair with helpers for distance, a text form and a non-zero check.
 * Parcelling writes latitude then longitude as doubles and reads them back in that order.
 */
package com.belnolin.my.sdk.place.common.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.place.common.domain.service.MPLCoordinateService

data class MPLCoordinate(val latitude: Double, val longitude: Double) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble()
    )

    /**
     * Passes both points to MPLCoordinateService, which computes the distance in meters.
     */
    fun distanceToMeters(other: MPLCoordinate): Double {
        return MPLCoordinateService.calculateDistanceInMeters(this, other)
    }

    /**
     * Joins the values with a comma and no space, for example "53.9,27.56".
     */
    fun asString() : String{
        return "$latitude,$longitude"
    }
    /**
     * Returns false when either value is exactly 0.0, so (0.0, 12.5) counts as invalid.
     */
    fun isValid() : Boolean {
        return latitude != 0.0 && longitude != 0.0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MPLCoordinate> {
        override fun createFromParcel(parcel: Parcel): MPLCoordinate {
            return MPLCoordinate(parcel)
        }

        override fun newArray(size: Int): Array<MPLCoordinate?> {
            return arrayOfNulls(size)
        }
    }
}
