/*
 * Parcelable domain model for an action on a payment card, holding its id and title.
 */
package com.belnolin.my.sdk.rent.payment_picker.domain.models

import android.os.Parcel
import android.os.Parcelable

data class MRTPaymentAction(
    val id: String,
    val title: String
): Parcelable {

    /**
     * Reads id, then title, the same order writeToParcel uses. A null string in the parcel throws
     * a NullPointerException here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTPaymentAction> {
            override fun createFromParcel(parcel: Parcel): MRTPaymentAction {
                return MRTPaymentAction(parcel)
            }

            override fun newArray(size: Int): Array<MRTPaymentAction?> {
                return arrayOfNulls(size)
            }
        }
    }
}
