/*
 * Holds one visibility flag, which defaults to true, and parcels it as an int: 1 for true, 0 for
 * false.
 */
package com.belnolin.my.sdk.promo.ride.benefit_compare.feature.widget

import android.os.Parcel
import android.os.Parcelable

data class MPRRideCompareSectionProperties(val isVisible: Boolean = true) : Parcelable {

    private constructor(parcel: Parcel) : this(isVisible = parcel.readInt() != 0)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isVisible) 1 else 0)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR makes Kotlin emit the static CREATOR field that Android's
     * Parcelable lookup expects. newArray returns an all-null array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<MPRRideCompareSectionProperties> {
        override fun createFromParcel(parcel: Parcel): MPRRideCompareSectionProperties =
            MPRRideCompareSectionProperties(parcel)

        override fun newArray(size: Int): Array<MPRRideCompareSectionProperties?> =
            arrayOfNulls(size)
    }
}
