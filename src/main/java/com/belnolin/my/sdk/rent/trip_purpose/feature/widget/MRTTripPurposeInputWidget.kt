/*
 * Combines the trip-purpose input's UI part and data part into one Parcelable widget, so both move
 * through a single Parcel. The UI part's three strings are written first and the data part's three
 * ints after, and createFromParcel reads them back in that same order.
 */
package com.belnolin.my.sdk.rent.trip_purpose.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

data class MRTTripPurposeInputWidget(
    override val ui: MRTTripPurposeInputWidgetUI,
    override val data: MRTTripPurposeInputWidgetData
) : MRTWidget<MRTTripPurposeInputWidgetUI, MRTTripPurposeInputWidgetData>() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Swapping these two calls without also changing createFromParcel would misread every
        // field.
        ui.writeToParcel(dest, flags)
        data.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<MRTTripPurposeInputWidget> {
        override fun createFromParcel(parcel: Parcel): MRTTripPurposeInputWidget {
            return MRTTripPurposeInputWidget(
                MRTTripPurposeInputWidgetUI.createFromParcel(parcel),
                MRTTripPurposeInputWidgetData.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MRTTripPurposeInputWidget?> {
            return arrayOfNulls(size)
        }
    }
}
