/*
 * Reports how the code input sheet ended: whether a code was applied and which code. Both are
 * packed into a Parcel as an int flag followed by a string.
 */
package com.belnolin.my.sdk.promo.ride.benefit_code_input.feature.sheet

import android.os.Parcel
import android.os.Parcelable

data class MPRRideBenefitCodeInputResult(
    val isApplied: Boolean = false,
    val promoCode: String = ""
    ): Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isApplied) 1 else 0)
        dest.writeString(promoCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MPRRideBenefitCodeInputResult> = object : Parcelable.Creator<MPRRideBenefitCodeInputResult> {
            override fun createFromParcel(source: Parcel): MPRRideBenefitCodeInputResult {
                // Any nonzero int reads back as true, so a written 1 gives isApplied true and 0
                // gives false. The promo code, empty by default, must be non-null here or the
                // assertion throws.
                return MPRRideBenefitCodeInputResult(
                    isApplied = source.readInt() != 0,
                    promoCode = source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<MPRRideBenefitCodeInputResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
