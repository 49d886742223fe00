/*
 * Pairs a payment-detail UI model with its data model and writes them back to back into one
 * Parcel, the UI first and then the data. Each model writes its own fields, and createFromParcel
 * reads them in the same order.
 */
package com.belnolin.my.sdk.rent.confirmation.feature.widgets

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

data class MRTConfirmationPaymentDetailWidget(
    override val ui: MRTConfirmationPaymentDetailUI,
    override val data: MRTConfirmationPaymentDetailData
) : MRTWidget<MRTConfirmationPaymentDetailUI, MRTConfirmationPaymentDetailData>() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ui.writeToParcel(dest, flags)
        data.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<MRTConfirmationPaymentDetailWidget> {
        override fun createFromParcel(parcel: Parcel): MRTConfirmationPaymentDetailWidget {
            // Both creators advance the same parcel position. The UI reader must consume exactly
            // what the UI writer wrote, or the data reader starts at the wrong place.
            return MRTConfirmationPaymentDetailWidget(
                ui = MRTConfirmationPaymentDetailUI.createFromParcel(parcel),
                data = MRTConfirmationPaymentDetailData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MRTConfirmationPaymentDetailWidget?> {
            return arrayOfNulls(size)
        }
    }
}
