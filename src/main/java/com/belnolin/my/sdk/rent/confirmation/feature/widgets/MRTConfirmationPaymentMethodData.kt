/*
 * Holds an optional payment as Parcelable widget data, writing an int flag before the payment so
 * that a null payment is read back as null.
 */
package com.belnolin.my.sdk.rent.confirmation.feature.widgets

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData
import com.belnolin.my.sdk.rent.payment_picker.domain.models.MRTPayment

data class MRTConfirmationPaymentMethodData(
    val payment: MRTPayment?
) : MRTWidgetData {
    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 flag stands for a missing payment and nothing follows it; a 1 flag means the
        // payment's own parcel bytes come next.
        if (payment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            payment.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<MRTConfirmationPaymentMethodData> {
            // Any flag other than 0 counts as present, so the payment creator then reads the bytes
            // that follow the flag.
            override fun createFromParcel(p: Parcel) = MRTConfirmationPaymentMethodData(
                if (p.readInt() == 0) null else MRTPayment.CREATOR.createFromParcel(p)
            )
            override fun newArray(size: Int) = arrayOfNulls<MRTConfirmationPaymentMethodData>(size)
        }
    }
}
