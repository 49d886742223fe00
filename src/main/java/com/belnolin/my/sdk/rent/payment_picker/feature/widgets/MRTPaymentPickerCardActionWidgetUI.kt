/*
 * Holds the title text of a card action widget and parcels it as a single string.
 */
package com.belnolin.my.sdk.rent.payment_picker.feature.widgets

import android.os.Parcel
import android.os.Parcelable

data class MRTPaymentPickerCardActionWidgetUI(
    val title: String,
) : Parcelable {

    /**
     * Reading a null string here throws NullPointerException; writeToParcel always writes the
     * non-null title, so a parcel written by this class reads back.
     */
    private constructor(p: Parcel) : this(
        p.readString()!!,
    )

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTPaymentPickerCardActionWidgetUI> {

            override fun createFromParcel(p: Parcel): MRTPaymentPickerCardActionWidgetUI =
                MRTPaymentPickerCardActionWidgetUI(p)

            override fun newArray(size: Int): Array<out MRTPaymentPickerCardActionWidgetUI?> =
                Array(size) { null }
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Writes exactly one string, so the widget's data part begins right after it in the parcel.
     */
    override fun writeToParcel(p: Parcel, flags: Int) = with(p) {
        writeString(title)
    }
}
