/*
 * Holds the sheet title as a Parcelable that is written and read as a single string, with "Add
 * promo" as the default.
 */
package com.belnolin.my.sdk.promo.benefit_code_input.feature.sheet

import android.os.Parcel
import android.os.Parcelable

data class MPRBenefitCodeInputHeader(
    val title: String = "Add promo"
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(title)

    companion object CREATOR : Parcelable.Creator<MPRBenefitCodeInputHeader> {
        // Reads back the one string that writeToParcel wrote; a null value fails at the not-null
        // assertion.
        override fun createFromParcel(parcel: Parcel) =
            MPRBenefitCodeInputHeader(title = parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<MPRBenefitCodeInputHeader?>(size)
    }
}
