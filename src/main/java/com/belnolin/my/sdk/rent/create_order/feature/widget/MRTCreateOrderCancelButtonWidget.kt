/*
 * Pairs the cancel button's UI and data objects into one widget and writes them back to back into
 * one Parcel, with no length or type marker between them. Writing hands off to each part's
 * writeToParcel, and reading hands off to each part's CREATOR, so the read order must match the
 * write order.
 */
package com.belnolin.my.sdk.rent.create_order.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

/**
 * Cancel button widget
 *
 * @property ui Widget UI. See -> [MRTCreateOrderCancelButtonUI]
 *
 * @property data Widget Data. See -> [MRTCreateOrderCancelButtonData]
 */
data class MRTCreateOrderCancelButtonWidget(
    override val ui: MRTCreateOrderCancelButtonUI,
    override val data: MRTCreateOrderCancelButtonData
) : MRTWidget<MRTCreateOrderCancelButtonUI, MRTCreateOrderCancelButtonData>() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTCreateOrderCancelButtonWidget> =
            object : Parcelable.Creator<MRTCreateOrderCancelButtonWidget> {
                override fun createFromParcel(parcel: Parcel): MRTCreateOrderCancelButtonWidget {
                    // ui is read before data because writeToParcel writes ui first; reading in a
                    // different order would misalign the two parts' fields.
                    return MRTCreateOrderCancelButtonWidget(
                        ui = MRTCreateOrderCancelButtonUI.CREATOR.createFromParcel(parcel),
                        data = MRTCreateOrderCancelButtonData.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<MRTCreateOrderCancelButtonWidget?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ui.writeToParcel(dest, flags)
        data.writeToParcel(dest, flags)
    }
}
