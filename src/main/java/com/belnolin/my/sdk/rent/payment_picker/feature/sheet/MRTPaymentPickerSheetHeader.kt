package com.belnolin.my.sdk.rent.payment_picker.feature.sheet

import android.os.Parcel
import android.os.Parcelable

/**
 * Header section widget in the Payment Picker sheet UI.
 *
 * @property title The title of the Payment Picker sheet.
 */
data class MRTPaymentPickerSheetHeader(
    val title: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<MRTPaymentPickerSheetHeader> {
        override fun createFromParcel(parcel: Parcel): MRTPaymentPickerSheetHeader {
            // Title is a non-null String, so writeToParcel always writes a string. The !! throws
            // NullPointerException if a null string is read at this position.
            return MRTPaymentPickerSheetHeader(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<MRTPaymentPickerSheetHeader?> {
            return arrayOfNulls(size)
        }
    }
}
