/*
 * Holds the on/off flag for the referral feature, which may be absent from the JSON and so is
 * nullable, and parcels it as one or two ints.
 */
package com.zalnelin.bluebird.data.referral.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OnOffReferralResponse(

        @SerializedName("is_feature_enabled")
        val isFeatureEnable: Boolean?

) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnOffReferralResponse> = object : Parcelable.Creator<OnOffReferralResponse> {
            override fun createFromParcel(parcel: Parcel): OnOffReferralResponse {
                return OnOffReferralResponse(parcel)
            }

            override fun newArray(size: Int): Array<OnOffReferralResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The first int is a presence flag; a second int is read only when that flag is nonzero, and
     * any nonzero value there means true.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readInt() != 0)

    /**
     * Example: null writes a single 0, false writes 1 then 0, and true writes 1 then 1.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (isFeatureEnable == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isFeatureEnable) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

}
