/*
 * Pairs a description display with its properties and writes both back to back into one Parcel, so
 * one creator call rebuilds the whole widget.
 */
package com.belnolin.my.sdk.promo.ride.benefit_compare.feature.widget

import android.os.Parcel
import android.os.Parcelable

data class MPRRideCompareDescriptionWidget(
    val ui: MPRRideCompareDescriptionDisplay,
    val data: MPRRideCompareDescriptionProperties
) : Parcelable {

    /**
     * Fields are read in the same order writeToParcel writes them: the text string first, then the
     * int flag. Changing either order would misread the stream.
     */
    private constructor(parcel: Parcel) : this(
        ui = MPRRideCompareDescriptionDisplay.CREATOR.createFromParcel(parcel),
        data = MPRRideCompareDescriptionProperties.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        ui.writeToParcel(parcel, flags)
        data.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MPRRideCompareDescriptionWidget> {
        override fun createFromParcel(parcel: Parcel): MPRRideCompareDescriptionWidget =
            MPRRideCompareDescriptionWidget(parcel)

        override fun newArray(size: Int): Array<MPRRideCompareDescriptionWidget?> =
            arrayOfNulls(size)
    }
}
