/*
 * Holds the payment type, payment identifier and voucher id as strings. It parcels them in that
 * fixed order, which lets MPMData place them ahead of the display fields.
 */
package com.belnolin.my.sdk.payment.common.domain.model

import android.os.Parcel
import android.os.Parcelable

data class MPMDataProperties(
    val paymentType: String,
    val paymentIdentifier: String,
    val voucherId: String,
) : Parcelable {
    /**
     * Each readString must land on the slot writeToParcel filled, in the order type, identifier,
     * voucher; a null read throws from !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(paymentType)
        parcel.writeString(paymentIdentifier)
        parcel.writeString(voucherId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MPMDataProperties> {
        override fun createFromParcel(parcel: Parcel): MPMDataProperties {
            return MPMDataProperties(parcel)
        }

        override fun newArray(size: Int): Array<MPMDataProperties?> {
            return arrayOfNulls(size)
        }
    }
}
