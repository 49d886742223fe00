/*
 * Holds one vertex of an area polygon as a Parcelable latitude/longitude pair read from the lat
 * and long JSON keys. PromoLocationDetailResponse writes a count followed by these vertices in
 * order, and rebuilds them through this CREATOR.
 */
package com.zalnelin.bluebird.data.promo.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PromoLocationPolygonResponse(
        @SerializedName("lat") val latitude: Double,
        @SerializedName("long") val longitude: Double
): Parcelable {

    companion object CREATOR: Parcelable.Creator<PromoLocationPolygonResponse> {
        override fun createFromParcel(parcel: Parcel): PromoLocationPolygonResponse {
            return PromoLocationPolygonResponse(parcel)
        }

        override fun newArray(size: Int): Array<PromoLocationPolygonResponse?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(parcel: Parcel): this(
            latitude = parcel.readDouble(),
            longitude = parcel.readDouble()
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes exactly two doubles, latitude then longitude, which the private constructor reads
     * back in the same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.also {
            it.writeDouble(latitude)
            it.writeDouble(longitude)
        }
    }
}
