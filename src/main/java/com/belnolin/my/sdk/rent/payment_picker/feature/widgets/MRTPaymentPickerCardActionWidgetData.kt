/*
 * Holds one action id and parcels it as a single string.
 */
package com.belnolin.my.sdk.rent.payment_picker.feature.widgets

import android.os.Parcel
import android.os.Parcelable

data class MRTPaymentPickerCardActionWidgetData(
    val actionId: String,
) : Parcelable {

    /**
     * The non-null assertion throws NullPointerException if the parcel holds a null string here;
     * writeToParcel never writes one, because actionId is non-null.
     */
    private constructor(p: Parcel) : this(
        p.readString()!!,
    )

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTPaymentPickerCardActionWidgetData> {

            override fun createFromParcel(p: Parcel): MRTPaymentPickerCardActionWidgetData =
                MRTPaymentPickerCardActionWidgetData(p)

            // Returns an array of size elements, all of them null.
            override fun newArray(size: Int): Array<out MRTPaymentPickerCardActionWidgetData?> =
                Array(size) { null }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(p: Parcel, flags: Int) = with(p) {
        writeString(actionId)
    }
}
