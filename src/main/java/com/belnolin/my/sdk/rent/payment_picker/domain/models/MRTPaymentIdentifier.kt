/*
 * Holds the type, account id and voucher id of a payment and parcels them as three strings in that
 * order.
 */
package com.belnolin.my.sdk.rent.payment_picker.domain.models

import android.os.Parcel
import android.os.Parcelable

data class MRTPaymentIdentifier(val type: String, val accountId: String, val voucherId: String) :
    Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(accountId)
        parcel.writeString(voucherId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTPaymentIdentifier> = Creator()
    }

    class Creator : Parcelable.Creator<MRTPaymentIdentifier> {
        override fun createFromParcel(parcel: Parcel): MRTPaymentIdentifier {
            // Arguments are evaluated left to right, so the three reads map to type, accountId and
            // voucherId as written; any null read throws NullPointerException.
            return MRTPaymentIdentifier(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MRTPaymentIdentifier?> {
            return arrayOfNulls(size)
        }
    }
}
