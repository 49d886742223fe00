/*
 * Pairs a payment summary item's display part with its data part and parcels them back to back,
 * with each part writing its own fields, ui first. Reading calls each part's creator in that same
 * order on the same parcel.
 */
package com.belnolin.my.sdk.rent.common.feature.widgets

import android.os.Parcel
import android.os.Parcelable

data class MRTPaymentSummaryItemWidget(
    override val ui: MRTPaymentSummaryItemWidgetUI,
    override val data: MRTPaymentSummaryItemWidgetData,
) : MRTWidget<MRTPaymentSummaryItemWidgetUI, MRTPaymentSummaryItemWidgetData>() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No length or marker separates the parts, so data's fields start right after ui's last
        // one, and ui's read must consume exactly what it wrote.
        ui.writeToParcel(parcel, flags)
        data.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<MRTPaymentSummaryItemWidget> {
        override fun createFromParcel(parcel: Parcel): MRTPaymentSummaryItemWidget {
            // The UI creator must run before the data creator, because both advance the same
            // parcel position.
            return MRTPaymentSummaryItemWidget(
                MRTPaymentSummaryItemWidgetUI.createFromParcel(parcel),
                MRTPaymentSummaryItemWidgetData.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MRTPaymentSummaryItemWidget?> {
            return arrayOfNulls(size)
        }
    }
}
