/*
 * Holds a latitude and longitude parsed from JSON keys "lat" and "long", and parcels them as two
 * raw doubles.
 */
package com.zalnelin.bluebird.data.promo.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PromoLocationSubplaceCoordinateResponse(
        @SerializedName("lat")
        val latitude : Double,
        @SerializedName("long")
        val longitude : Double
) : Parcelable{
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromoLocationSubplaceCoordinateResponse> = object : Parcelable.Creator<PromoLocationSubplaceCoordinateResponse> {
            // Arguments are evaluated left to right, so the first double read becomes latitude and
            // the second longitude; this must match the write order below, or the two values swap
            // without any error.
            override fun createFromParcel(source: Parcel): PromoLocationSubplaceCoordinateResponse = PromoLocationSubplaceCoordinateResponse(
                    source.readDouble(),
                    source.readDouble()
            )
            override fun newArray(size: Int): Array<PromoLocationSubplaceCoordinateResponse?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeDouble(latitude)
        writeDouble(longitude)
    }
}
