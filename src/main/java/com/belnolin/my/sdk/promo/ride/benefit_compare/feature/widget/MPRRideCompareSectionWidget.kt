/*
 * Bundles a comparison section's display and properties with two card widgets so the whole section
 * can pass through an Android Parcel. writeToParcel hands the parcel to each part in turn, and
 * createFromParcel reads them back through each part's CREATOR in the same order. A Parcel is read
 * in sequence, so the two orders must stay aligned.
 */
package com.belnolin.my.sdk.promo.ride.benefit_compare.feature.widget

import android.os.Parcel
import android.os.Parcelable

data class MPRRideCompareSectionWidget(
    val ui: MPRRideCompareSectionDisplay,
    val data: MPRRideCompareSectionProperties,
    val currentCard: MPRRideCompareCardWidget,
    val changedCard: MPRRideCompareCardWidget,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            ui.writeToParcel(parcel, flags)
            data.writeToParcel(parcel, flags)
            // currentCard is written before changedCard, and both are read by the same card
            // CREATOR, so swapping these lines would quietly swap the two cards on restore.
            currentCard.writeToParcel(parcel, flags)
            changedCard.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<MPRRideCompareSectionWidget> {
        override fun createFromParcel(parcel: Parcel): MPRRideCompareSectionWidget {
            return MPRRideCompareSectionWidget(
                ui = MPRRideCompareSectionDisplay.CREATOR.createFromParcel(parcel),
                data = MPRRideCompareSectionProperties.CREATOR.createFromParcel(parcel),
                currentCard = MPRRideCompareCardWidget.CREATOR.createFromParcel(parcel),
                changedCard = MPRRideCompareCardWidget.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<MPRRideCompareSectionWidget?> = arrayOfNulls(size)
    }
}
