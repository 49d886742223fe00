/*
 * Holds one visibility flag, which defaults to true, and carries it across an Android Parcel as a
 * single int so it can travel inside a Bundle or Intent.
 */
package com.belnolin.my.sdk.promo.ride.benefit_compare.feature.widget

import android.os.Parcel
import android.os.Parcelable

data class MPRRideCompareCardProperties(val isVisible: Boolean = true) : Parcelable {

    private constructor(parcel: Parcel) : this(isVisible = parcel.readInt() != 0)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 1 for true and 0 for false, and the private constructor reads any nonzero int
        // back as true, so both sides must keep using exactly one int.
        parcel.writeInt(if (isVisible) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MPRRideCompareCardProperties> {
        override fun createFromParcel(parcel: Parcel): MPRRideCompareCardProperties =
            MPRRideCompareCardProperties(parcel)

        override fun newArray(size: Int): Array<MPRRideCompareCardProperties?> =
            arrayOfNulls(size)
    }
}
