/*
 * Flags whether the button is enabled and whether it is visible, stored in a parcel as two ints in
 * that order.
 */
package com.belnolin.my.sdk.rent.payment_picker.feature.widgets

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

data class MRTPaymentPickerButtonWidgetData(
    val isEnabled: Boolean,
    val isVisible: Boolean,
) : MRTWidgetData {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTPaymentPickerButtonWidgetData> = Creator()
    }

    class Creator : Parcelable.Creator<MRTPaymentPickerButtonWidgetData> {
        override fun createFromParcel(parcel: Parcel): MRTPaymentPickerButtonWidgetData {
            return MRTPaymentPickerButtonWidgetData(
                isEnabled = parcel.readInt() != 0,
                isVisible = parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<MRTPaymentPickerButtonWidgetData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each boolean becomes a 1 or 0 int; for example, enabled but hidden writes 1 then 0.
        parcel.writeInt(if (isEnabled) 1 else 0)
        parcel.writeInt(if (isVisible) 1 else 0)
    }
}
