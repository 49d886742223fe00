/*
 * Carries a promotion identified by a type string and a key string, and serializes both through
 * Android's Parcel so it can travel inside a parcelled confirmation request; the write method and
 * the Parcel constructor must keep the same field order.
 */
package com.belnolin.my.sdk.rent.confirmation.domain.model.request

import android.os.Parcel
import android.os.Parcelable

data class MRTOrderConfirmationPromotionParameter(
    val type : String,
    val key: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<MRTOrderConfirmationPromotionParameter> {
        override fun createFromParcel(parcel: Parcel): MRTOrderConfirmationPromotionParameter {
            return MRTOrderConfirmationPromotionParameter(parcel)
        }

        override fun newArray(size: Int): Array<MRTOrderConfirmationPromotionParameter?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads type, then key, matching writeToParcel; the non-null assertions throw if either string
     * was written as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(key)
    }
}
