/*
 * Holds the payment-method attributes of one outstanding-payment entry and writes them to a Parcel
 * in a fixed order: three strings, a double, then two flags. MPMOutstanding writes these fields
 * first and its display fields after them, so any field added here must be written and read at the
 * same position.
 */
package com.belnolin.my.sdk.payment.outstanding_payments.domain.model

import android.os.Parcel
import android.os.Parcelable

data class MPMOutstandingProperties(
    val paymentType: String,
    val paymentIdentifier: String,
    val voucherId: String,
    val balance: Double,
    val isEWallet: Boolean,
    val isDefault: Boolean
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(paymentType)
        dest.writeString(paymentIdentifier)
        dest.writeString(voucherId)
        dest.writeDouble(balance)
        // Each flag becomes 1 or 0. For example, isEWallet=true and isDefault=false writes 1 and
        // then 0.
        dest.writeInt(if (isEWallet) 1 else 0)
        dest.writeInt(if (isDefault) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MPMOutstandingProperties> = object : Parcelable.Creator<MPMOutstandingProperties> {
            override fun createFromParcel(parcel: Parcel): MPMOutstandingProperties {
                // Reads mirror the writes one for one, and the !! throws if a string slot holds
                // null.
                return MPMOutstandingProperties(
                    paymentType = parcel.readString()!!,
                    paymentIdentifier = parcel.readString()!!,
                    voucherId = parcel.readString()!!,
                    balance = parcel.readDouble(),
                    isEWallet = parcel.readInt() != 0,
                    isDefault = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<MPMOutstandingProperties?> {
                return arrayOfNulls(size)
            }
        }
    }
}
