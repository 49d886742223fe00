/*
 * Holds an arrow icon name, which defaults to "ic_arrow_right", and parcels it as one string.
 */
package com.belnolin.my.sdk.promo.ride.benefit_compare.feature.widget

import android.os.Parcel
import android.os.Parcelable

data class MPRRideCompareSectionDisplay(val arrowIcon: String = "ic_arrow_right") : Parcelable {

    /**
     * The !! fails with NullPointerException if the parcel holds a null string here. The non-null
     * property keeps a null from being written.
     */
    private constructor(parcel: Parcel) : this(
        arrowIcon = parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(arrowIcon)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MPRRideCompareSectionDisplay> {
        override fun createFromParcel(parcel: Parcel): MPRRideCompareSectionDisplay =
            MPRRideCompareSectionDisplay(parcel)

        override fun newArray(size: Int): Array<MPRRideCompareSectionDisplay?> =
            arrayOfNulls(size)
    }
}
