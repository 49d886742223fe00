/*
 * Carries an access token with its ttl and iat values from the JSON response and parcels them as
 * one string followed by two longs.
 */
package com.zalnelin.bluebird.data.loyalty.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class GetTokenDataResponse(
    @SerializedName("access_token")
    val accessToken: String? = null,
    @SerializedName("ttl")
    private val ttl: Long = 0,
    @SerializedName("iat")
    private val iat: Long = 0
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<GetTokenDataResponse> {
        override fun createFromParcel(parcel: Parcel): GetTokenDataResponse {
            return GetTokenDataResponse(parcel.readString(), parcel.readLong(), parcel.readLong())
        }

        override fun newArray(size: Int): Array<GetTokenDataResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * createFromParcel reads string, long, long by position, so swapping ttl and iat here would
     * not fail but would swap their values on read, since both are longs.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessToken)
        parcel.writeLong(ttl)
        parcel.writeLong(iat)
    }

    override fun describeContents(): Int {
        return 0
    }
}
