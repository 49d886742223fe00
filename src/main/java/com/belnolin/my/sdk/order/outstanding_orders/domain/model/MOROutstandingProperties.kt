/*
 * Carries an order's id, product type, payment eligibility and outstanding amount through a
 * Parcel, written and read in one fixed field order.
 */
package com.belnolin.my.sdk.order.outstanding_orders.domain.model

import android.os.Parcel
import android.os.Parcelable

data class MOROutstandingProperties(
    val orderId: String,
    val productType: String,
    val isEligibleToPay: Boolean,
    val outstandingAmount: Double,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readDouble()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        parcel.writeString(productType)
        // The flag is stored as an int, true as 1 and false as 0, so the constructor can read it
        // back with readInt.
        parcel.writeInt(if (isEligibleToPay) 1 else 0)
        parcel.writeDouble(outstandingAmount)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MOROutstandingProperties> {
        override fun createFromParcel(parcel: Parcel): MOROutstandingProperties {
            return MOROutstandingProperties(parcel)
        }

        override fun newArray(size: Int): Array<MOROutstandingProperties?> {
            return arrayOfNulls(size)
        }
    }

}
