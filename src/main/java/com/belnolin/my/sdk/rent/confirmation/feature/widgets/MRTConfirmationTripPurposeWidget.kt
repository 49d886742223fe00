/*
 * Pairs a trip purpose UI model with its data model and parcels them by delegation. writeToParcel
 * lets each part write itself back to back into the same parcel, and the Creator rebuilds them by
 * calling each part's CREATOR in that same order.
 */
package com.belnolin.my.sdk.rent.confirmation.feature.widgets

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

data class MRTConfirmationTripPurposeWidget(
    override val ui: MRTConfirmationTripPurposeUI,
    override val data: MRTConfirmationTripPurposeData
) : MRTWidget<MRTConfirmationTripPurposeUI, MRTConfirmationTripPurposeData>() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No length or marker separates the two parts, so the data reader starts exactly where the
        // UI reader stops. Swapping these two calls would require swapping the reads in
        // createFromParcel.
        ui.writeToParcel(parcel, flags)
        data.writeToParcel(parcel, flags)
    }

    class Creator : Parcelable.Creator<MRTConfirmationTripPurposeWidget> {
        override fun createFromParcel(parcel: Parcel): MRTConfirmationTripPurposeWidget =
            MRTConfirmationTripPurposeWidget(
                ui = MRTConfirmationTripPurposeUI.CREATOR.createFromParcel(parcel),
                data = MRTConfirmationTripPurposeData.CREATOR.createFromParcel(parcel)
            )

        override fun newArray(size: Int): Array<MRTConfirmationTripPurposeWidget?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTConfirmationTripPurposeWidget> = Creator()
    }
}
