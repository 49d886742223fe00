/*
 * Carries the display strings of a payment method widget and parcels them in declaration order;
 * the two indicator fields are optional, while icon and title are required.
 */
package com.belnolin.my.sdk.rent.confirmation.feature.widgets

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTConfirmationPaymentMethodUI(
    val indicatorIcon: String?,
    val indicatorType: String?,
    val icon: String,
    val title: String
) : MRTWidgetUI {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(indicatorIcon)
        parcel.writeString(indicatorType)
        parcel.writeString(icon)
        parcel.writeString(title)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<MRTConfirmationPaymentMethodUI> {
            // Reads back in the written order; icon and title are asserted non-null, matching
            // their non-null types on the writing side.
            override fun createFromParcel(p: Parcel) = MRTConfirmationPaymentMethodUI(
                p.readString(), p.readString(), p.readString()!!, p.readString()!!
            )
            override fun newArray(size: Int) = arrayOfNulls<MRTConfirmationPaymentMethodUI>(size)
        }
    }
}
