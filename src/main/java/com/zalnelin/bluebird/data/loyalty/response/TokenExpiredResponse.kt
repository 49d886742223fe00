/*
 * Holds three nullable strings from JSON, token, event and sessionContext, with only
 * sessionContext public, and parcels them as three strings.
 */
package com.zalnelin.bluebird.data.loyalty.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class TokenExpiredResponse(
    @SerializedName("token")
    private val token: String? = null,
    @SerializedName("event")
    private val event: String? = null,
    @SerializedName("sessionContext")
    val sessionContext: String? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<TokenExpiredResponse> {
        override fun createFromParcel(parcel: Parcel): TokenExpiredResponse {
            return TokenExpiredResponse(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<TokenExpiredResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * writeString and readString carry null values through the round trip, and the reader relies
     * on the same token, event, sessionContext order; since all three are strings, a mismatch
     * would swap values instead of failing.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
        parcel.writeString(event)
        parcel.writeString(sessionContext)
    }

    override fun describeContents(): Int {
        return 0
    }
}
