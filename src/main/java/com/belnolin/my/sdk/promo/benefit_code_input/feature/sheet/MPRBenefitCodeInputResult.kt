/*
 * Reports whether a code was applied and which code it was, as a Parcelable whose boolean travels
 * as an int.
 */
package com.belnolin.my.sdk.promo.benefit_code_input.feature.sheet

import android.os.Parcel
import android.os.Parcelable

data class MPRBenefitCodeInputResult(
    val isApplied: Boolean = false,
    val promoCode: String = ""
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is stored as 1 for true and 0 for false.
        parcel.writeInt(if (isApplied) 1 else 0)
        parcel.writeString(promoCode)
    }

    companion object CREATOR : Parcelable.Creator<MPRBenefitCodeInputResult> {
        override fun createFromParcel(parcel: Parcel) = MPRBenefitCodeInputResult(
            isApplied = parcel.readInt() != 0,
            promoCode = parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<MPRBenefitCodeInputResult?>(size)
    }
}
