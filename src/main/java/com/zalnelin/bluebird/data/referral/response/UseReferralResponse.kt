/*
 * Wraps the result for a submitted referral code as a nullable Boolean from the JSON key valid,
 * and parcels it as a presence flag followed by the value.
 */
package com.zalnelin.bluebird.data.referral.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UseReferralResponse(

        @SerializedName("valid")
        val valid: Boolean?

) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UseReferralResponse> = object : Parcelable.Creator<UseReferralResponse> {
            override fun createFromParcel(parcel: Parcel): UseReferralResponse {
                return UseReferralResponse(parcel)
            }

            override fun newArray(size: Int): Array<UseReferralResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads the presence flag, then reads the value only when the flag is nonzero, mirroring
     * writeToParcel.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt() != 0)

    /**
     * Example: valid = false writes 1 then 0, and null writes just 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (valid == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (valid) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

}
