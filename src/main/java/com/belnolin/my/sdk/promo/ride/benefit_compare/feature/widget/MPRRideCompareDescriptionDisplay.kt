/*
 * Holds one text string, which defaults to empty, and writes it to a Parcel as a single string
 * value.
 */
package com.belnolin.my.sdk.promo.ride.benefit_compare.feature.widget

import android.os.Parcel
import android.os.Parcelable

data class MPRRideCompareDescriptionDisplay(val text: String = "") : Parcelable {

    /**
     * The !! throws NullPointerException if the parcel holds a null string at this position. The
     * non-null text property keeps writeToParcel from ever storing one.
     */
    private constructor(parcel: Parcel) : this(text = parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MPRRideCompareDescriptionDisplay> {
        override fun createFromParcel(parcel: Parcel): MPRRideCompareDescriptionDisplay =
            MPRRideCompareDescriptionDisplay(parcel)

        override fun newArray(size: Int): Array<MPRRideCompareDescriptionDisplay?> =
            arrayOfNulls(size)
    }
}
