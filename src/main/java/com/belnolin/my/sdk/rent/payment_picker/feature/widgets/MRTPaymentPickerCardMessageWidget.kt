/*
 * Combines a message UI part and a message data part into one parcelable card message widget;
 * writeToParcel writes the UI part first and the data part second, and the private constructor
 * reads them back in that order through each part's CREATOR.
 */
package com.belnolin.my.sdk.rent.payment_picker.feature.widgets

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Stable

@Stable
data class MRTPaymentPickerCardMessageWidget(
    val ui: MRTPaymentPickerCardMessageWidgetUI,
    val data: MRTPaymentPickerCardMessageWidgetData,
) : Parcelable {

    /**
     * The UI part consumes two strings and the data part one, so reading the data part first would
     * take the icon string as the enum name and shift every later string onto the wrong field.
     */
    private constructor(p: Parcel) : this(
        MRTPaymentPickerCardMessageWidgetUI.CREATOR.createFromParcel(p),
        MRTPaymentPickerCardMessageWidgetData.CREATOR.createFromParcel(p),
    )

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTPaymentPickerCardMessageWidget> {

            override fun createFromParcel(p: Parcel): MRTPaymentPickerCardMessageWidget =
                MRTPaymentPickerCardMessageWidget(p)

            override fun newArray(size: Int): Array<out MRTPaymentPickerCardMessageWidget?> =
                Array(size) { null }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(p: Parcel, flags: Int) = with(p) {
        ui.writeToParcel(this, flags)
        data.writeToParcel(this, flags)
    }
}
