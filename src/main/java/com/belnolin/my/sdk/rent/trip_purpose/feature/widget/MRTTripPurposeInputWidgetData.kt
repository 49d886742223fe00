/*
 * Carries the input's length limits and clear-button flag through a Parcel as three ints, read
 * back in the order they are written.
 */
package com.belnolin.my.sdk.rent.trip_purpose.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

/**
 * No check ties currentLength to maxLength; both values pass through unchanged.
 */
data class MRTTripPurposeInputWidgetData(
    val maxLength: Int,
    val currentLength: Int,
    val showClearButton: Boolean
) : MRTWidgetData {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(maxLength)
        dest.writeInt(currentLength)
        // The flag is stored as an int, 1 for true and 0 for false.
        dest.writeInt(
            if (showClearButton) {
                1
            } else {
                0
            }
        )
    }

    companion object CREATOR : Parcelable.Creator<MRTTripPurposeInputWidgetData> {
        /**
         * Reading treats any nonzero int as true, so a stored 1 gives true and a 0 gives false.
         */
        override fun createFromParcel(parcel: Parcel): MRTTripPurposeInputWidgetData {
            return MRTTripPurposeInputWidgetData(
                maxLength = parcel.readInt(),
                currentLength = parcel.readInt(),
                showClearButton = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<MRTTripPurposeInputWidgetData?> {
            return arrayOfNulls(size)
        }
    }
}
