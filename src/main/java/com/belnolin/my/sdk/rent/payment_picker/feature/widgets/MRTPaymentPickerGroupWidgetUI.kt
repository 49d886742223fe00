/*
 * Parcelable UI model holding the title of a payment picker group. writeToParcel writes only the
 * title, and CREATOR reads it back in the same order.
 */
package com.belnolin.my.sdk.rent.payment_picker.feature.widgets

import android.os.Parcel
import android.os.Parcelable

data class MRTPaymentPickerGroupWidgetUI(
    val title: String
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<MRTPaymentPickerGroupWidgetUI> = object: Parcelable.Creator<MRTPaymentPickerGroupWidgetUI> {
            // The !! expects the parcel to hold a non-null string, which writeToParcel provides
            // because title is non-null.
            override fun createFromParcel(parcel: Parcel): MRTPaymentPickerGroupWidgetUI = MRTPaymentPickerGroupWidgetUI(
                title = parcel.readString()!!
            )

            override fun newArray(size: Int): Array<MRTPaymentPickerGroupWidgetUI?> = arrayOfNulls(size)
        }
    }
}
