/*
 * Bundles a payment item's UI part and data part into one Parcelable widget, writing each part in
 * turn and rebuilding both from the same parcel through their own creators.
 */
package com.belnolin.my.sdk.rent.confirmation.feature.widgets

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

data class MRTConfirmationPaymentItemWidget(
    override val ui: MRTConfirmationPaymentItemUI,
    override val data: MRTConfirmationPaymentItemData
) : MRTWidget<MRTConfirmationPaymentItemUI, MRTConfirmationPaymentItemData>() {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        ui.writeToParcel(parcel, flags)
        data.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<MRTConfirmationPaymentItemWidget> {
            // Reads in the order writeToParcel wrote, UI first and then data; changing the order
            // on only one side would misread the stream.
            override fun createFromParcel(p: Parcel) = MRTConfirmationPaymentItemWidget(
                MRTConfirmationPaymentItemUI.CREATOR.createFromParcel(p),
                MRTConfirmationPaymentItemData.CREATOR.createFromParcel(p)
            )
            override fun newArray(size: Int) = arrayOfNulls<MRTConfirmationPaymentItemWidget>(size)
        }
    }
}
