/*
 * Holds a single title string and writes it as the only value in its Parcel segment, which Creator
 * then reads back.
 */
package com.belnolin.my.sdk.rent.flight_number.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

internal data class MRTFlightNumberSaveButtonWidgetUI(
    val title: String
) : MRTWidgetUI {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
    }

    class Creator : Parcelable.Creator<MRTFlightNumberSaveButtonWidgetUI> {
        override fun createFromParcel(parcel: Parcel) = MRTFlightNumberSaveButtonWidgetUI(
            title = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<MRTFlightNumberSaveButtonWidgetUI?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTFlightNumberSaveButtonWidgetUI> = Creator()
    }
}
