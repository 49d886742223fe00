/*
 * Pairs the payment method's display strings with its optional payment in one Parcelable widget;
 * writing delegates to both parts, and reading rebuilds them from the same parcel through their
 * creators.
 */
package com.belnolin.my.sdk.rent.confirmation.feature.widgets

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

data class MRTConfirmationPaymentMethodWidget(
    override val ui: MRTConfirmationPaymentMethodUI,
    override val data: MRTConfirmationPaymentMethodData
) : MRTWidget<MRTConfirmationPaymentMethodUI, MRTConfirmationPaymentMethodData>() {
    override fun describeContents(): Int = 0
    /**
     * The UI strings go first, then the data flag and payment, and the creator below reads in
     * exactly that order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        ui.writeToParcel(parcel, flags)
        data.writeToParcel(parcel, flags)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<MRTConfirmationPaymentMethodWidget> {
            override fun createFromParcel(p: Parcel) = MRTConfirmationPaymentMethodWidget(
                MRTConfirmationPaymentMethodUI.CREATOR.createFromParcel(p),
                MRTConfirmationPaymentMethodData.CREATOR.createFromParcel(p)
            )
            override fun newArray(size: Int) = arrayOfNulls<MRTConfirmationPaymentMethodWidget>(size)
        }
    }
}
