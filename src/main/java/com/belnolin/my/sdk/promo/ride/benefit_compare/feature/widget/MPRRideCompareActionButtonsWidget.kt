/*
 * Pairs the button display text with the button flags and parcels them as one unit. writeToParcel
 * appends the ui fields and then the data fields to the same parcel, and Creator rebuilds them
 * through each part's CREATOR in that order. There are no markers between the parts, so each
 * nested read must consume exactly what its write put in.
 */
package com.belnolin.my.sdk.promo.ride.benefit_compare.feature.widget

import android.os.Parcel
import android.os.Parcelable

/**
 * Action buttons widget for the compare sheet.
 */
data class MPRRideCompareActionButtonsWidget(
    val ui: MPRRideCompareActionButtonsDisplay,

    val data: MPRRideCompareActionButtonsProperties
) : Parcelable {

    class Creator : Parcelable.Creator<MPRRideCompareActionButtonsWidget> {
        override fun createFromParcel(parcel: Parcel): MPRRideCompareActionButtonsWidget {
            // The ui must be read before data. It consumes two strings, and data then consumes two
            // ints.
            return MPRRideCompareActionButtonsWidget(
                ui = MPRRideCompareActionButtonsDisplay.CREATOR.createFromParcel(parcel),
                data = MPRRideCompareActionButtonsProperties.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MPRRideCompareActionButtonsWidget?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MPRRideCompareActionButtonsWidget> = Creator()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Flags are passed through unchanged to both nested writes.
        ui.writeToParcel(dest, flags)
        data.writeToParcel(dest, flags)
    }
}
