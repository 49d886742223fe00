/*
 * Parcelable domain model for a banner with an icon, a title and a message type. It is written to
 * the parcel as three strings, and the type is stored by its enum constant name.
 */
package com.belnolin.my.sdk.rent.payment_picker.domain.models

import android.os.Parcel
import android.os.Parcelable

data class MRTPaymentBanner(
    val icon: String,
    val title: String,
    val type: MRTPaymentMessageType
): Parcelable {

    /**
     * The type is restored with valueOf, so a name that matches no MRTPaymentMessageType constant
     * throws IllegalArgumentException. The read order icon, title, type must match writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        MRTPaymentMessageType.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(title)
        // Stores the constant's name rather than its ordinal, so reordering the enum constants
        // does not change which type is read back.
        parcel.writeString(type.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTPaymentBanner> {
            override fun createFromParcel(parcel: Parcel): MRTPaymentBanner {
                return MRTPaymentBanner(parcel)
            }

            override fun newArray(size: Int): Array<MRTPaymentBanner?> {
                return arrayOfNulls(size)
            }
        }
    }
}
