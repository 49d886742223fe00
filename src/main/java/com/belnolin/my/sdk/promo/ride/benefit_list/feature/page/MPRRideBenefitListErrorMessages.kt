/*
 * Carries three error-message strings between Android components through a Parcel. Each string is
 * written and read back in one fixed order.
 */
package com.belnolin.my.sdk.promo.ride.benefit_list.feature.page

import android.os.Parcel
import android.os.Parcelable

data class MPRRideBenefitListErrorMessages(
    val loadFailed: String = "",
    val sessionNotAvailable: String = "",
    val generalError: String = ""
) : Parcelable {
    /**
     * Reads the strings in the same order that writeToParcel writes them, so reordering either
     * side swaps the messages. The `!!` throws if a null string is read in any slot.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(loadFailed)
        parcel.writeString(sessionNotAvailable)
        parcel.writeString(generalError)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MPRRideBenefitListErrorMessages> {
        override fun createFromParcel(parcel: Parcel): MPRRideBenefitListErrorMessages =
            MPRRideBenefitListErrorMessages(parcel)

        override fun newArray(size: Int): Array<MPRRideBenefitListErrorMessages?> =
            arrayOfNulls(size)
    }
}
