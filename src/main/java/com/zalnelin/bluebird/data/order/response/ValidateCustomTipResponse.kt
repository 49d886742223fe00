/*
 * Gson-decoded reply to a custom tip validation holding a nullable success flag, which it writes
 * to and rebuilds from a Parcel so it can be handed between Android components.
 */
package com.zalnelin.bluebird.data.order.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ValidateCustomTipResponse(
    @SerializedName("success")
    val success: Boolean?
) : Parcelable {
    /**
     * Reads the presence int first and the value int only when presence is nonzero, so a parcel
     * written for null yields null after consuming a single 0.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 flag marks whether the nullable value is present
        if (success == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (success) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ValidateCustomTipResponse> {
        override fun createFromParcel(parcel: Parcel): ValidateCustomTipResponse {
            return ValidateCustomTipResponse(parcel)
        }

        override fun newArray(size: Int): Array<ValidateCustomTipResponse?> {
            return arrayOfNulls(size)
        }
    }
}
