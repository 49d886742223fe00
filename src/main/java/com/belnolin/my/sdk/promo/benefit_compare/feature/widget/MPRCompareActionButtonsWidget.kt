/*
 * Pairs the button labels with their enabled flags and parcels the pair by delegating to each
 * part. The widget's parcel data is therefore the labels' two strings followed by the flags' two
 * Ints.
 */
package com.belnolin.my.sdk.promo.benefit_compare.feature.widget

import android.os.Parcel
import android.os.Parcelable

data class MPRCompareActionButtonsWidget(
    val ui: MPRCompareActionButtonsDisplay,
    val data : MPRCompareActionButtonsProperties
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MPRCompareActionButtonsWidget> = object : Parcelable.Creator<MPRCompareActionButtonsWidget>{
            override fun createFromParcel(parcel: Parcel): MPRCompareActionButtonsWidget {
                // Nothing separates the two parts in the parcel, so reading ui must consume
                // exactly what its writeToParcel wrote before data is read.
                return MPRCompareActionButtonsWidget(
                    ui = MPRCompareActionButtonsDisplay.CREATOR.createFromParcel(parcel),
                    data = MPRCompareActionButtonsProperties.CREATOR.createFromParcel(parcel) ,
                )
            }

            override fun newArray(size: Int): Array<MPRCompareActionButtonsWidget?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int) {
        ui.writeToParcel(dest, flags)
        data.writeToParcel(dest, flags)
    }
}
