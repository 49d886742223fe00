/*
 * Holds a message and an optional numeric code, which Gson fills from "message" and "code", and
 * makes them Parcelable. writeToParcel and CREATOR.createFromParcel must use the same order: the
 * message string, then a presence flag, then the code only when the flag is 1.
 */
package com.zalnelin.bluebird.data.campaignlocation.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CampaignLocationResponse(
    @SerializedName("message")
    val message: String? = "",
    @SerializedName("code")
    val code: Int? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        val code = code
        // A leading 0/1 flag marks whether a code follows
        if (code == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(code)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CampaignLocationResponse> {
        override fun createFromParcel(parcel: Parcel): CampaignLocationResponse {
            // The flag is read before any integer, so a null code comes back as null rather than
            // 0.
            return CampaignLocationResponse(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CampaignLocationResponse?> {
            return arrayOfNulls(size)
        }
    }

}
