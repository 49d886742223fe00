/*
 * Pairs a display part, ui, with a properties part, data, and parcels them one after the other
 * into the same Parcel, with no length or marker between them.
 */
package com.belnolin.my.sdk.promo.ride.benefit_compare.feature.widget

import android.os.Parcel
import android.os.Parcelable

data class MPRRideCompareCardWidget(
    val ui: MPRRideCompareCardDisplay,
    val data: MPRRideCompareCardProperties
) : Parcelable {

    /**
     * Reading must follow the order used by writeToParcel: ui first, then data. If either side
     * were reordered, each reader would consume the other's bytes.
     */
    private constructor(parcel: Parcel) : this(
        ui = MPRRideCompareCardDisplay.CREATOR.createFromParcel(parcel),
        data = MPRRideCompareCardProperties.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        ui.writeToParcel(parcel, flags)
        data.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MPRRideCompareCardWidget> {
        override fun createFromParcel(parcel: Parcel): MPRRideCompareCardWidget =
            MPRRideCompareCardWidget(parcel)

        override fun newArray(size: Int): Array<MPRRideCompareCardWidget?> =
            arrayOfNulls(size)
    }
}
