/*
 * Request body with an optional token that Gson serializes under the "token" key and that can also
 * travel through an Android Parcel.
 */
package com.zalnelin.bluebird.data.gamification.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReloadWithTokenRequest(
    @SerializedName("token")
    val token: String? = null
):Parcelable{
    /**
     * Reads back the single string that writeToParcel writes. If fields are added, the read order
     * must match the write order.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(token)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReloadWithTokenRequest> {
        override fun createFromParcel(parcel: Parcel): ReloadWithTokenRequest {
            return ReloadWithTokenRequest(parcel)
        }

        override fun newArray(size: Int): Array<ReloadWithTokenRequest?> {
            return arrayOfNulls(size)
        }
    }
}
