/*
 * Combines the payment summary's display part with its expanded and visible flags, parcelling the
 * two parts back to back by delegating to each part's own writer and creator.
 */
package com.belnolin.my.sdk.rent.common.feature.widgets

import android.os.Parcel
import android.os.Parcelable

data class MRTPaymentSummaryWidget(
    override val ui: MRTPaymentSummaryWidgetUI,
    override val data: MRTPaymentSummaryWidgetData,
) : MRTWidget<MRTPaymentSummaryWidgetUI, MRTPaymentSummaryWidgetData>() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        ui.writeToParcel(parcel, flags)
        // Must follow the ui write, because createFromParcel reads the UI part first from the same
        // parcel position.
        data.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<MRTPaymentSummaryWidget> {
        override fun createFromParcel(parcel: Parcel): MRTPaymentSummaryWidget {
            // Reaches the UI creator through its explicit CREATOR name, which is the same
            // companion object that the data part reaches through its class name.
            return MRTPaymentSummaryWidget(
               MRTPaymentSummaryWidgetUI.CREATOR.createFromParcel(parcel),
                MRTPaymentSummaryWidgetData.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MRTPaymentSummaryWidget?> {
            return arrayOfNulls(size)
        }
    }
}
