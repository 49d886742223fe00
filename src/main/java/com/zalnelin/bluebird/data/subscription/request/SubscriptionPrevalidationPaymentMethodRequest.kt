/*
 * Carries an e-payment token and its name as a Gson-mapped Parcelable. Both strings are written
 * and read back in the same order, token first.
 */
package com.zalnelin.bluebird.data.subscription.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SubscriptionPrevalidationPaymentMethodRequest(
        @SerializedName("epayment_token")
        val epaymentToken: String,
        @SerializedName("name")
        val name: String
) : Parcelable {
    /**
     * The !! reads rely on both properties being non-nullable, so neither string was written as
     * null. Swapping the order here without swapping it in writeToParcel would exchange token and
     * name.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(epaymentToken)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubscriptionPrevalidationPaymentMethodRequest> {
        override fun createFromParcel(parcel: Parcel): SubscriptionPrevalidationPaymentMethodRequest {
            return SubscriptionPrevalidationPaymentMethodRequest(parcel)
        }

        override fun newArray(size: Int): Array<SubscriptionPrevalidationPaymentMethodRequest?> {
            return arrayOfNulls(size)
        }
    }
}
