/*
 * Holds one Boolean, isEnabled, and stores it in a Parcel as a single int for Creator to restore.
 */
package com.belnolin.my.sdk.rent.flight_number.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

internal data class MRTFlightNumberSaveButtonWidgetData(
    val isEnabled: Boolean,
) : MRTWidgetData {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Stored as 1 or 0, and the reader treats any non-zero int as true, so a stored 1 comes
        // back as isEnabled true and a 0 comes back as false.
        dest.writeInt(if (isEnabled) 1 else 0)
    }

    class Creator : Parcelable.Creator<MRTFlightNumberSaveButtonWidgetData> {
        override fun createFromParcel(parcel: Parcel) = MRTFlightNumberSaveButtonWidgetData(
            isEnabled = parcel.readInt() != 0,
        )

        override fun newArray(size: Int): Array<MRTFlightNumberSaveButtonWidgetData?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTFlightNumberSaveButtonWidgetData> = Creator()
    }
}
