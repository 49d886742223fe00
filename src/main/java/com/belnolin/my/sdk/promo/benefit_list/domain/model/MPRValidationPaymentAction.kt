/*
 * Holds an action's id and title and parcels them as two strings in a fixed order.
 */
package com.belnolin.my.sdk.promo.benefit_list.domain.model

import android.os.Parcel
import android.os.Parcelable

data class MPRValidationPaymentAction(
    val id: String = "",
    val title: String = ""
) : Parcelable {
    /**
     * Reads id then title to match writeToParcel; if either slot holds a null string, the !!
     * throws NullPointerException.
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

    companion object CREATOR : Parcelable.Creator<MPRValidationPaymentAction> {
        override fun createFromParcel(parcel: Parcel): MPRValidationPaymentAction {
            return MPRValidationPaymentAction(parcel)
        }

        /**
         * Returns an array of the given size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<MPRValidationPaymentAction?> {
            return arrayOfNulls(size)
        }
    }
}
