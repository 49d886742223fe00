/*
 * Pairs the promo UI with its promo data as one parcelable widget; writeToParcel delegates to each
 * part in turn, so the Parcel holds the UI strings followed by the data's count, parameters and
 * flag.
 */
package com.belnolin.my.sdk.rent.confirmation.feature.widgets

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

data class MRTConfirmationPromoWidget(
        override val ui: MRTConfirmationPromoUI,
        override val data: MRTConfirmationPromoData
) : MRTWidget<MRTConfirmationPromoUI, MRTConfirmationPromoData>() {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            ui.writeToParcel(this, flags)
            data.writeToParcel(this, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<MRTConfirmationPromoWidget> {
        override fun createFromParcel(parcel: Parcel): MRTConfirmationPromoWidget = with(parcel) {
            // Arguments are evaluated left to right, so the UI is read before the data, matching
            // the write order; swapping them would misread the stream.
            MRTConfirmationPromoWidget(
                    MRTConfirmationPromoUI.CREATOR.createFromParcel(this),
                    MRTConfirmationPromoData.CREATOR.createFromParcel(this))
        }

        override fun newArray(size: Int): Array<MRTConfirmationPromoWidget?> = arrayOfNulls(size)
    }
}
