/*
 * Holds the order's point count from the JSON key points as a Long, defaulting to 0, and parcels
 * it as a single long.
 */
package com.zalnelin.bluebird.data.loyalty.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class GetPointByOrderResponse (
    @SerializedName("points")
    val points: Long = 0L
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<GetPointByOrderResponse> {
        override fun createFromParcel(parcel: Parcel): GetPointByOrderResponse {
            return GetPointByOrderResponse(parcel.readLong())
        }

        override fun newArray(size: Int): Array<GetPointByOrderResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This single long is the whole parcel layout, so createFromParcel reads exactly one
        // readLong back, and a type change here must be matched there.
        parcel.writeLong(points)
    }

    override fun describeContents(): Int {
        return 0
    }
}
