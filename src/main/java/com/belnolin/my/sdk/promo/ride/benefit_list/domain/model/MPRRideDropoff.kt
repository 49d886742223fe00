/*
 * Holds a drop-off coordinate pair, made Parcelable by hand with a nested Creator.
 */
package com.belnolin.my.sdk.promo.ride.benefit_list.domain.model

import android.os.Parcel
import android.os.Parcelable

data class MPRRideDropoff(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Latitude goes first, then longitude; createFromParcel reads them back in this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
    }

    class Creator : Parcelable.Creator<MPRRideDropoff> {
        override fun createFromParcel(parcel: Parcel): MPRRideDropoff {
            val latitude = parcel.readDouble()
            val longitude = parcel.readDouble()
            return MPRRideDropoff(latitude, longitude)
        }

        override fun newArray(size: Int): Array<MPRRideDropoff?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MPRRideDropoff> = Creator()
    }
}
