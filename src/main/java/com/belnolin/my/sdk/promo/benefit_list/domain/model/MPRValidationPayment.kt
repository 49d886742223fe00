/*
 * Pairs payment properties with their display data and flattens both into one Android Parcel,
 * properties first and display second, with no length or type marker between them.
 */
package com.belnolin.my.sdk.promo.benefit_list.domain.model

import android.os.Parcel
import android.os.Parcelable

data class MPRValidationPayment(
    val properties: MPRValidationPaymentProperties = MPRValidationPaymentProperties(),
    val display: MPRValidationPaymentDisplay = MPRValidationPaymentDisplay(),
) : Parcelable {
    /**
     * Reads the two parts in the same order writeToParcel wrote them; swapping either side would
     * shift every later field and misread the data.
     */
    constructor(parcel: Parcel) : this(
        MPRValidationPaymentProperties.CREATOR.createFromParcel(parcel),
        MPRValidationPaymentDisplay.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        properties.writeToParcel(parcel, flags)
        display.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Acts as the Parcelable.Creator that Android finds through the static CREATOR field when it
     * rebuilds this object from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<MPRValidationPayment> {
        override fun createFromParcel(parcel: Parcel): MPRValidationPayment {
            return MPRValidationPayment(parcel)
        }

        override fun newArray(size: Int): Array<MPRValidationPayment?> {
            return arrayOfNulls(size)
        }
    }
}
