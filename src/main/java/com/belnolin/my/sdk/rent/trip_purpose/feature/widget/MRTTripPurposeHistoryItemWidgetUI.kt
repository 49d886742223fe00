/*
 * Carries a history item's trip-purpose text through a Parcel as a single string.
 */
package com.belnolin.my.sdk.rent.trip_purpose.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTTripPurposeHistoryItemWidgetUI(val tripPurpose: String) : MRTWidgetUI {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tripPurpose)
    }

    companion object CREATOR : Parcelable.Creator<MRTTripPurposeHistoryItemWidgetUI> {
        /**
         * tripPurpose is non-null, so writeToParcel never writes null; the !! throws only if the
         * value read here is null, as when reads fall out of step with writes.
         */
        override fun createFromParcel(parcel: Parcel): MRTTripPurposeHistoryItemWidgetUI {
            return MRTTripPurposeHistoryItemWidgetUI(
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MRTTripPurposeHistoryItemWidgetUI?> {
            return arrayOfNulls(size)
        }
    }
}
