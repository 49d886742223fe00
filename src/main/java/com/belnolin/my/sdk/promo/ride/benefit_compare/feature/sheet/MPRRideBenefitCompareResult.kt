/*
 * Holds the outcome of the ride benefit comparison sheet, a confirmed flag plus three strings, and
 * writes it to an Android Parcel by hand so it can be passed between components.
 */
package com.belnolin.my.sdk.promo.ride.benefit_compare.feature.sheet

import android.os.Parcel
import android.os.Parcelable

data class MPRRideBenefitCompareResult(
    val isConfirmed: Boolean = false,
    val benefitType: String = "",
    val category: String = "",
    val promoCode: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is stored as an int, with true as 1 and false as 0. Reading treats any non-zero
        // value as true.
        parcel.writeInt(if (isConfirmed) 1 else 0)
        parcel.writeString(benefitType)
        parcel.writeString(category)
        parcel.writeString(promoCode)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MPRRideBenefitCompareResult> {
        override fun createFromParcel(parcel: Parcel): MPRRideBenefitCompareResult {
            // Reads must follow the write order exactly: flag, benefitType, category, then
            // promoCode. The non-null assertions hold because writeToParcel never stores a null
            // string.
            return MPRRideBenefitCompareResult(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MPRRideBenefitCompareResult?> {
            return arrayOfNulls(size)
        }
    }

}
