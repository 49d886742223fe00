/*
 * Holds a visibility flag that defaults to false, unlike the card and section flags, and parcels
 * it as one int.
 */
package com.belnolin.my.sdk.promo.ride.benefit_compare.feature.widget

import android.os.Parcel
import android.os.Parcelable

data class MPRRideCompareDescriptionProperties(val isVisible: Boolean = false) : Parcelable {

    /**
     * Any nonzero int reads as true. For example, writeToParcel stores 0 for the default false,
     * which reads back here as false.
     */
    private constructor(parcel: Parcel) : this(isVisible = parcel.readInt() != 0)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isVisible) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MPRRideCompareDescriptionProperties> {
        override fun createFromParcel(parcel: Parcel): MPRRideCompareDescriptionProperties =
            MPRRideCompareDescriptionProperties(parcel)

        override fun newArray(size: Int): Array<MPRRideCompareDescriptionProperties?> =
            arrayOfNulls(size)
    }
}
