/*
 * Carries a history item's usage count through a Parcel as a single int, written and read in one
 * step.
 */
package com.belnolin.my.sdk.rent.trip_purpose.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

data class MRTTripPurposeHistoryItemWidgetData(val numberOfUsed: Int) : MRTWidgetData {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // When nested in MRTTripPurposeHistoryItemWidget, this int follows the UI part's string,
        // so its position in the Parcel depends on that ordering.
        dest.writeInt(numberOfUsed)
    }

    companion object CREATOR : Parcelable.Creator<MRTTripPurposeHistoryItemWidgetData> {
        override fun createFromParcel(parcel: Parcel): MRTTripPurposeHistoryItemWidgetData {
            return MRTTripPurposeHistoryItemWidgetData(parcel.readInt())
        }

        override fun newArray(size: Int): Array<MRTTripPurposeHistoryItemWidgetData?> {
            return arrayOfNulls(size)
        }
    }
}
