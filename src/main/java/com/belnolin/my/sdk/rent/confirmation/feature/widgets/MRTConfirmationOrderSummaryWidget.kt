/*
 * Bundles an order-summary UI part and data part into one widget that passes through an Android
 * Parcel as one flat record: UI fields first, then data fields, with each part's CREATOR reading
 * its own fields back in that order.
 */
package com.belnolin.my.sdk.rent.confirmation.feature.widgets

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

data class MRTConfirmationOrderSummaryWidget(
    override val ui: MRTConfirmationOrderSummaryUI,
    override val data: MRTConfirmationOrderSummaryData
) : MRTWidget<MRTConfirmationOrderSummaryUI, MRTConfirmationOrderSummaryData>() {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTConfirmationOrderSummaryWidget> = object : Parcelable.Creator<MRTConfirmationOrderSummaryWidget> {
            override fun createFromParcel(parcel: Parcel) = MRTConfirmationOrderSummaryWidget(
                MRTConfirmationOrderSummaryUI.CREATOR.createFromParcel(parcel),
                MRTConfirmationOrderSummaryData.CREATOR.createFromParcel(parcel)
            )
            override fun newArray(size: Int) = arrayOfNulls<MRTConfirmationOrderSummaryWidget>(size)
        }
    }
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Must stay before the data write, matching createFromParcel, or each part reads the
        // other's bytes.
        ui.writeToParcel(dest, flags)
        data.writeToParcel(dest, flags)
    }
}
