/*
 * Pairs a button's display part (ui) and state part (data) as one widget and parcels them as a
 * unit. writeToParcel writes ui and then data into the same parcel, and CREATOR reads them back in
 * that exact order. Each part reads its own fields from the current parcel position, so the write
 * order and read order must stay in step.
 */
package com.belnolin.my.sdk.rent.promo_non_cash_info.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

data class MRTPromoNonCashInfoButtonWidget(
    override val ui: MRTPromoNonCashInfoButtonWidgetUI,
    override val data: MRTPromoNonCashInfoButtonWidgetData,
) : MRTWidget<MRTPromoNonCashInfoButtonWidgetUI, MRTPromoNonCashInfoButtonWidgetData>() {
    /**
     * Returns 0 because neither part writes file descriptors or other special contents.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ui.writeToParcel(dest, flags)
        data.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTPromoNonCashInfoButtonWidget> {
            // Swapping these two reads would make data read bytes that ui wrote, and the other way
            // round.
            override fun createFromParcel(parcel: Parcel): MRTPromoNonCashInfoButtonWidget =
                MRTPromoNonCashInfoButtonWidget(
                    ui = MRTPromoNonCashInfoButtonWidgetUI.CREATOR.createFromParcel(parcel),
                    data = MRTPromoNonCashInfoButtonWidgetData.CREATOR.createFromParcel(parcel),
                )

            override fun newArray(size: Int): Array<MRTPromoNonCashInfoButtonWidget?> =
                arrayOfNulls(size)
        }
    }
}
