/*
 * Describes a recharge request by product type, order id and an outstanding payment, and flattens
 * it into a Parcel as two strings followed by the payment's own parcel data.
 */
package com.belnolin.my.sdk.payment.recharge.domain.model

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.payment.outstanding_payments.domain.model.MPMOutstanding

data class MPMRechargeRequest(
    val productType: String,
    val orderId: String,
    val payment: MPMOutstanding
): Parcelable {
    class Creator : Parcelable.Creator<MPMRechargeRequest> {
        /**
         * Fields are read in the order writeToParcel writes them: productType, orderId, then the
         * payment through MPMOutstanding.CREATOR; a null string at either string position throws.
         */
        override fun createFromParcel(parcel: Parcel) =
            MPMRechargeRequest(
                productType = parcel.readString()!!,
                orderId = parcel.readString()!!,
                payment = MPMOutstanding.CREATOR.createFromParcel(parcel)
            )
        override fun newArray(size: Int) =
            arrayOfNulls<MPMRechargeRequest>(size)
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<MPMRechargeRequest> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productType)
        dest.writeString(orderId)
        payment.writeToParcel(dest, flags)
    }
}
