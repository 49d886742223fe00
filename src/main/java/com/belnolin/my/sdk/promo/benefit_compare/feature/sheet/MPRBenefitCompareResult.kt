/*
 * Holds a confirmation flag and three strings and flattens them into an Android Parcel field by
 * field; the CREATOR rebuilds them by reading in the same order.
 */
package com.belnolin.my.sdk.promo.benefit_compare.feature.sheet

import android.os.Parcel
import android.os.Parcelable

data class MPRBenefitCompareResult(
    /**
     * Flag indicating if user confirmed selection
     */
    val isConfirmed: Boolean = false,

    /**
     * Type of selected benefit
     */
    val benefitType: String = "",

    /**
     * Category of selected benefit
     */
    val category: String = "",

    /**
     * Promo code of selected benefit
     */
    val promoCode: String = ""
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag is stored as an int, 1 for true and 0 for false; these four writes fix the
        // layout that createFromParcel must read in exactly this order.
        dest.writeInt(if (isConfirmed) 1 else 0)
        dest.writeString(benefitType)
        dest.writeString(category)
        dest.writeString(promoCode)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        @Suppress("DEPRECATION")
        val CREATOR: Parcelable.Creator<MPRBenefitCompareResult> =
            object : Parcelable.Creator<MPRBenefitCompareResult> {
                // Any nonzero int reads back as true; each readString()!! throws if its slot holds
                // null, which writeToParcel does not produce because its strings are non-null.
                override fun createFromParcel(parcel: Parcel): MPRBenefitCompareResult =
                    MPRBenefitCompareResult(
                        parcel.readInt() != 0,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!
                    )

                override fun newArray(size: Int): Array<MPRBenefitCompareResult?> =
                    arrayOfNulls(size)
            }
    }
}
