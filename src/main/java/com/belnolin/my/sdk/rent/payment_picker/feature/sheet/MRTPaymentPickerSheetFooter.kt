/*
 * Stores the footer's single, non-nullable add button in a Parcel and reads it back. The footer
 * writes no marker or count of its own, so its Parcel content is exactly the button's, and
 * createFromParcel passes the Parcel straight to the button's CREATOR.
 */
package com.belnolin.my.sdk.rent.payment_picker.feature.sheet

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.payment_picker.feature.widgets.MRTPaymentPickerButtonWidget

/**
 * Footer section widget in the Payment Picker sheet UI.
 *
 * @property addButton A button widget of the Payment Picker.
 */
data class MRTPaymentPickerSheetFooter(
    val addButton: MRTPaymentPickerButtonWidget
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(addButton) {
            // Inside with, this call resolves to the button's own writeToParcel, not the footer's,
            // so it does not recurse.
            writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<MRTPaymentPickerSheetFooter> {
        override fun createFromParcel(parcel: Parcel): MRTPaymentPickerSheetFooter {
            val addButton = MRTPaymentPickerButtonWidget.CREATOR.createFromParcel(parcel)
            return MRTPaymentPickerSheetFooter(addButton)
        }

        override fun newArray(size: Int): Array<MRTPaymentPickerSheetFooter?> {
            return arrayOfNulls(size)
        }
    }
}
