/*
 * Carries a referral code as a Gson-mapped request body under the JSON key referral_code and makes
 * it Parcelable, so it can travel between Android components; CREATOR rebuilds it through the
 * Parcel constructor.
 */
package com.zalnelin.bluebird.data.referral.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UseReferralRequest(

        @SerializedName("referral_code")
        val referralCode: String

) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UseReferralRequest> = object : Parcelable.Creator<UseReferralRequest> {
            override fun createFromParcel(parcel: Parcel): UseReferralRequest {
                return UseReferralRequest(parcel)
            }

            override fun newArray(size: Int): Array<UseReferralRequest?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads back the one string that writeToParcel writes; a null string in the parcel makes the
     * non-null assertion throw.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(referralCode)
    }

    override fun describeContents(): Int {
        return 0
    }

}
