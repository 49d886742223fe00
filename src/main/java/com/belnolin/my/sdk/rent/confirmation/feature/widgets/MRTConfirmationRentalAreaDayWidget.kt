/*
 * Combines the rental-area day UI and data into one parcelable widget; the Parcel holds the three
 * UI strings followed by the day index int, with each part encoding itself.
 */
package com.belnolin.my.sdk.rent.confirmation.feature.widgets

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

data class MRTConfirmationRentalAreaDayWidget(
    override val ui: MRTConfirmationRentalAreaDayUI,
    override val data: MRTConfirmationRentalAreaDayData
) : MRTWidget<MRTConfirmationRentalAreaDayUI, MRTConfirmationRentalAreaDayData>() {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            ui.writeToParcel(this, flags)
            data.writeToParcel(this, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<MRTConfirmationRentalAreaDayWidget> {
        override fun createFromParcel(parcel: Parcel): MRTConfirmationRentalAreaDayWidget =
                with(parcel) {
                    // The data is read second because its int follows the UI strings in the
                    // stream; reading it first would take the int from where the title was
                    // written.
                    MRTConfirmationRentalAreaDayWidget(
                            MRTConfirmationRentalAreaDayUI.CREATOR.createFromParcel(this),
                            MRTConfirmationRentalAreaDayData.CREATOR.createFromParcel(this))
                }
        /**
         * Returns an array of the requested size filled with nulls, as Parcelable.Creator expects
         * for arrays.
         */
        override fun newArray(size: Int): Array<MRTConfirmationRentalAreaDayWidget?> = arrayOfNulls(size)
    }

}
