/*
 * Holds the display data for one outstanding payment row, along with its mutable selection flag
 * and payment status, and can be written to and rebuilt from a Parcel. writeToParcel writes the
 * nine fields in constructor order, and Creator.createFromParcel reads them back in that same
 * order, so the two must always change together.
 */
package com.zalnelin.bluebird.ui.pages.rechargeoutstandingpayment

import android.os.Parcel
import android.os.Parcelable

data class OutstandingPaymentItem(
    val orderId: String = "",
    val serviceName: String = "Ride",
    val serviceDateTime: String = "",
    val serviceIcon: Int = 0,
    val paymentMethodIcon: Int = 0,
    val paymentMethodName: String = "",
    val amount: String = "",
    var isSelected: Boolean = false,
    var paymentStatus: PaymentStatus = PaymentStatus.IDLE
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        parcel.writeString(serviceName)
        parcel.writeString(serviceDateTime)
        parcel.writeInt(serviceIcon)
        parcel.writeInt(paymentMethodIcon)
        parcel.writeString(paymentMethodName)
        parcel.writeString(amount)
        // The Boolean is stored as an Int, 1 or 0, and read back as true for any non-zero value.
        parcel.writeInt(if (isSelected) 1 else 0)
        // The status is stored by its constant name, and valueOf throws for a name that no longer
        // exists, so renaming a PaymentStatus constant breaks restoring older parcels.
        parcel.writeString(paymentStatus.name)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<OutstandingPaymentItem> {
        override fun createFromParcel(parcel: Parcel): OutstandingPaymentItem {
            // A Parcel has no field names, so these arguments rely purely on position; the `!!`
            // holds because writeToParcel writes only non-null strings.
            return OutstandingPaymentItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                PaymentStatus.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<OutstandingPaymentItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OutstandingPaymentItem> = Creator()
    }
}
