/*
 * Maps the JSON success flag onto status and parcels it as one int.
 */
package com.zalnelin.bluebird.data.loyalty.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ShareRewardResponse(
    @SerializedName("success")
    val status: Boolean
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ShareRewardResponse> {
        override fun createFromParcel(parcel: Parcel): ShareRewardResponse {
            return ShareRewardResponse(parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<ShareRewardResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // True is stored as 1 and false as 0, and the reader treats any non-zero int as true.
        parcel.writeInt(if (status) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
