/*
 * Holds payment flags and identifier strings. It writes two booleans as ints and then four
 * strings, and the Parcel constructor reads them back in the same order.
 */
package com.belnolin.my.sdk.promo.benefit_list.domain.model

import android.os.Parcel
import android.os.Parcelable

data class MPRValidationPaymentProperties(
    val isDefault : Boolean = false,
    val isEnabled : Boolean = false,
    val paymentType : String = "",
    val paymentIdentifier : String = "",
    val voucherId : String = "",
    val paymentLevel : String = ""
) : Parcelable {
    /**
     * Any nonzero int reads as true, so a parcel holding 1 then 0 gives isDefault true and
     * isEnabled false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each boolean becomes an int, 1 for true and 0 for false, which the constructor turns
        // back into a boolean with != 0.
        parcel.writeInt(if (isDefault) 1 else 0)
        parcel.writeInt(if (isEnabled) 1 else 0)
        // The four strings follow the two ints in declaration order: paymentType,
        // paymentIdentifier, voucherId, paymentLevel.
        parcel.writeString(paymentType)
        parcel.writeString(paymentIdentifier)
        parcel.writeString(voucherId)
        parcel.writeString(paymentLevel)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MPRValidationPaymentProperties> {
        override fun createFromParcel(parcel: Parcel): MPRValidationPaymentProperties {
            return MPRValidationPaymentProperties(parcel)
        }

        override fun newArray(size: Int): Array<MPRValidationPaymentProperties?> {
            return arrayOfNulls(size)
        }
    }
}
