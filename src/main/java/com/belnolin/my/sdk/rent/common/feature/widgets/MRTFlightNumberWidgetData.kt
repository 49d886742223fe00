/*
 * Carries a single integer limit through a Parcel as one int. When it is nested in a flight-number
 * widget, that int takes exactly one slot after the UI part's three strings, so writing and
 * reading must each handle only that int.
 */
package com.belnolin.my.sdk.rent.common.feature.widgets

import android.os.Parcel
import android.os.Parcelable

data class MRTFlightNumberWidgetData(
    val maxLength: Int
) : MRTWidgetData, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTFlightNumberWidgetData> = Creator()
    }

    class Creator : Parcelable.Creator<MRTFlightNumberWidgetData> {
        override fun createFromParcel(parcel: Parcel): MRTFlightNumberWidgetData {
            return MRTFlightNumberWidgetData(
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<MRTFlightNumberWidgetData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(maxLength)
    }
}
