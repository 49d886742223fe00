/*
 * Holds three strings, label, placeholder and text, and flattens them into a Parcel in that fixed
 * order for Creator to read back.
 */
package com.belnolin.my.sdk.rent.flight_number.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

internal data class MRTFlightNumberInputWidgetUI(
    val label: String,
    val placeholder: String,
    val text: String,
) : MRTWidgetUI {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeString(placeholder)
        dest.writeString(text)
    }

    class Creator : Parcelable.Creator<MRTFlightNumberInputWidgetUI> {
        override fun createFromParcel(parcel: Parcel) = MRTFlightNumberInputWidgetUI(
            label = parcel.readString()!!,
            placeholder = parcel.readString()!!,
            text = parcel.readString()!!,
        )

        override fun newArray(size: Int): Array<MRTFlightNumberInputWidgetUI?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTFlightNumberInputWidgetUI> = Creator()
    }
}
