/*
 * Combines a history item's UI part and data part into one Parcelable widget, so both travel
 * through a single Parcel. The two parts share that stream: the UI part's fields come first, then
 * the data part's, and each part reads and writes its own fields.
 */
package com.belnolin.my.sdk.rent.trip_purpose.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

data class MRTTripPurposeHistoryItemWidget(
    override val ui: MRTTripPurposeHistoryItemWidgetUI,
    override val data: MRTTripPurposeHistoryItemWidgetData
) : MRTWidget<MRTTripPurposeHistoryItemWidgetUI, MRTTripPurposeHistoryItemWidgetData>() {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The UI part is written before the data part because createFromParcel reads them back in
        // that same order.
        ui.writeToParcel(dest, flags)
        data.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<MRTTripPurposeHistoryItemWidget> {
        override fun createFromParcel(parcel: Parcel): MRTTripPurposeHistoryItemWidget {
            return MRTTripPurposeHistoryItemWidget(
                MRTTripPurposeHistoryItemWidgetUI.createFromParcel(parcel),
                MRTTripPurposeHistoryItemWidgetData.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MRTTripPurposeHistoryItemWidget?> {
            return arrayOfNulls(size)
        }
    }
}
