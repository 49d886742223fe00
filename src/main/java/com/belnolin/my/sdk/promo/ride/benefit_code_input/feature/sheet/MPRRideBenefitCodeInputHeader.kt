/*
 * Carries the title text of the code input sheet as a Parcelable that holds a single string.
 */
package com.belnolin.my.sdk.promo.ride.benefit_code_input.feature.sheet

import android.os.Parcel
import android.os.Parcelable

data class MPRRideBenefitCodeInputHeader(
    val title: String = "Add promo"
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MPRRideBenefitCodeInputHeader> =
            object : Parcelable.Creator<MPRRideBenefitCodeInputHeader> {
                override fun createFromParcel(source: Parcel): MPRRideBenefitCodeInputHeader {
                    return MPRRideBenefitCodeInputHeader(
                        title = source.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<MPRRideBenefitCodeInputHeader?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
