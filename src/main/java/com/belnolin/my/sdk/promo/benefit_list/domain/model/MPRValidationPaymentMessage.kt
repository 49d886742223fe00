/*
 * Holds one message's icon, title and type strings and parcels them in that order, reading back
 * the same sequence.
 */
package com.belnolin.my.sdk.promo.benefit_list.domain.model

import android.os.Parcel
import android.os.Parcelable

data class MPRValidationPaymentMessage(
    val icon: String = "",
    val title: String = "",
    val type: String = ""
) : Parcelable {
    /**
     * Each readString must find a non-null string; writeToParcel always writes one because the
     * fields are non-null, but any other input makes the !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(title)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * MPRValidationPaymentDisplay uses this to rebuild each list element in turn from a shared
     * parcel.
     */
    companion object CREATOR : Parcelable.Creator<MPRValidationPaymentMessage> {
        override fun createFromParcel(parcel: Parcel): MPRValidationPaymentMessage {
            return MPRValidationPaymentMessage(parcel)
        }

        override fun newArray(size: Int): Array<MPRValidationPaymentMessage?> {
            return arrayOfNulls(size)
        }
    }

}
