/*
 * Wraps a single non-null success flag from a retry-payment reply, read by Gson from the "success"
 * key and parceled as one int: 1 for true, 0 for false.
 */
package com.zalnelin.bluebird.data.order.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RetryPaymentResponse(
    @SerializedName("success")
    val success: Boolean
) : Parcelable {
    /**
     * Any non-zero int reads back as true, matching the 1 that writeToParcel writes for success.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt() != 0
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (success) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RetryPaymentResponse> {
            override fun createFromParcel(parcel: Parcel): RetryPaymentResponse {
                return RetryPaymentResponse(parcel)
            }

            override fun newArray(size: Int): Array<RetryPaymentResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
