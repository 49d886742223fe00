/*
 * Wraps a single latitude/longitude pair, read from the JSON keys lat and long, as a Parcelable.
 * PromoLocationDetailResponse uses it as an area centroid, both for building a place model and for
 * coordinate matching.
 */
package com.zalnelin.bluebird.data.promo.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PromoLocationCentroidResponse(
        @SerializedName("lat") val latitude: Double,
        @SerializedName("long") val longitude: Double
): Parcelable {

    companion object CREATOR: Parcelable.Creator<PromoLocationCentroidResponse> {
        override fun createFromParcel(parcel: Parcel): PromoLocationCentroidResponse {
            return PromoLocationCentroidResponse(parcel)
        }

        override fun newArray(size: Int): Array<PromoLocationCentroidResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Latitude is read before longitude to match the write order in writeToParcel. Changing the
     * order on only one side would silently swap the coordinates.
     */
    private constructor(parcel: Parcel): this(
            latitude = parcel.readDouble(),
            longitude = parcel.readDouble()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.also {
            it.writeDouble(latitude)
            it.writeDouble(longitude)
        }
    }

}
