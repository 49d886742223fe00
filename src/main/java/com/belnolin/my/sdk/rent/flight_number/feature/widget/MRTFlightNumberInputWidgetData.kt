/*
 * Holds two integers, maxLength and currentLength, and writes them to a Parcel as two consecutive
 * ints that Creator reads back in the same order.
 */
package com.belnolin.my.sdk.rent.flight_number.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

internal data class MRTFlightNumberInputWidgetData(
    val maxLength: Int,
    val currentLength: Int
) : MRTWidgetData {

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Order matters here: createFromParcel takes the first int as maxLength and the second as
        // currentLength, so writing 20 then 7 restores maxLength 20 and currentLength 7.
        dest.writeInt(maxLength)
        dest.writeInt(currentLength)
    }

    class Creator : Parcelable.Creator<MRTFlightNumberInputWidgetData> {
        override fun createFromParcel(parcel: Parcel): MRTFlightNumberInputWidgetData =
            MRTFlightNumberInputWidgetData(
                maxLength = parcel.readInt(),
                currentLength = parcel.readInt()
            )

        override fun newArray(size: Int): Array<MRTFlightNumberInputWidgetData?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTFlightNumberInputWidgetData> = Creator()
    }
}
