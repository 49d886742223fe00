/*
 * Holds a payment message's icon, title and MRTPaymentMessageType, parceled as three strings with
 * the type stored by its constant name.
 */
package com.belnolin.my.sdk.rent.payment_picker.domain.models

import android.os.Parcel
import android.os.Parcelable

data class MRTPaymentMessage(
    val icon: String, val title: String, val type: MRTPaymentMessageType
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(title)
        // The name is turned back by valueOf in Creator, so renaming a constant breaks reading
        // parcels that carry the old name.
        parcel.writeString(type.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTPaymentMessage> = Creator()
    }

    class Creator : Parcelable.Creator<MRTPaymentMessage> {
        override fun createFromParcel(parcel: Parcel): MRTPaymentMessage {
            return MRTPaymentMessage(
                icon = parcel.readString()!!,
                title = parcel.readString()!!,
                type = MRTPaymentMessageType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<MRTPaymentMessage?> {
            return arrayOfNulls(size)
        }
    }
}
