/*
 * Carries the parameters of an outstanding-payments request as a Parcelable, writing the string
 * first and the double second.
 */
package com.belnolin.my.sdk.payment.outstanding_payments.domain.model

import android.os.Parcel
import android.os.Parcelable

data class MPMOutstandingPaymentsRequest(
    val initialParameter: String = "",
    val amount: Double
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(initialParameter)
        dest.writeDouble(amount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MPMOutstandingPaymentsRequest> = object : Parcelable.Creator<MPMOutstandingPaymentsRequest> {
            override fun createFromParcel(parcel: Parcel): MPMOutstandingPaymentsRequest {
                // Reads in the same order as writeToParcel, string first and then double. The !!
                // would throw on a null string, but writeToParcel never writes one because the
                // field is non-null.
                return MPMOutstandingPaymentsRequest(
                    initialParameter = parcel.readString()!!,
                    amount = parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<MPMOutstandingPaymentsRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
