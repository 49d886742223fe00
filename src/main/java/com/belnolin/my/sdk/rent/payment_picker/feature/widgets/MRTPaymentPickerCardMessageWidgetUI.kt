/*
 * Holds an icon string and a title string for a card message and parcels them as two strings, icon
 * first.
 */
package com.belnolin.my.sdk.rent.payment_picker.feature.widgets

import android.os.Parcel
import android.os.Parcelable

data class MRTPaymentPickerCardMessageWidgetUI(
    val icon: String,
    val title: String,
) : Parcelable {

    /**
     * The first read fills icon and the second fills title, matching the order in writeToParcel; a
     * null at either position throws NullPointerException.
     */
    private constructor(p: Parcel) : this(
        p.readString()!!,
        p.readString()!!,
    )

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTPaymentPickerCardMessageWidgetUI> {

            override fun createFromParcel(p: Parcel): MRTPaymentPickerCardMessageWidgetUI =
                MRTPaymentPickerCardMessageWidgetUI(p)

            override fun newArray(size: Int): Array<out MRTPaymentPickerCardMessageWidgetUI?> =
                Array(size) { null }
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Both properties are non-null, so a parcel written here never yields null to the two reads.
     */
    override fun writeToParcel(p: Parcel, flags: Int) = with(p) {
        writeString(icon)
        writeString(title)
    }
}
