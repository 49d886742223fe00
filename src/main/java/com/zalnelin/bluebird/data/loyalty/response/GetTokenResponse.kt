/*
 * Wraps a required token payload under the JSON key data; parceling writes no presence marker and
 * simply delegates to the inner type in both directions.
 */
package com.zalnelin.bluebird.data.loyalty.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class GetTokenResponse(
    @SerializedName("data")
    val data: GetTokenDataResponse
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<GetTokenResponse> {
        override fun createFromParcel(parcel: Parcel): GetTokenResponse {
            return GetTokenResponse(GetTokenDataResponse.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<GetTokenResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Because data is non-null and no marker int is written, the parcel holds only the inner
        // string and two longs, unlike the points-and-tier wrapper.
        data.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }
}
