/*
 * Combines the history UI with its visibility data and parcels them as one unit by delegating to
 * each part, UI first and data second.
 */
package com.belnolin.my.sdk.rent.search_location.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

data class MRTSearchLocationHistoryWidget(
    override val ui: MRTSearchLocationHistoryUI,
    override val data: MRTSearchLocationHistoryData
) : MRTWidget<MRTSearchLocationHistoryUI, MRTSearchLocationHistoryData>() {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<MRTSearchLocationHistoryWidget> = object: Parcelable.Creator<MRTSearchLocationHistoryWidget> {
            override fun createFromParcel(parcel: Parcel): MRTSearchLocationHistoryWidget {
                // The UI creator must run first because it consumes the title, the item count and
                // all items; only then does the next int in the parcel belong to the data's
                // visibility flag.
                return MRTSearchLocationHistoryWidget(
                    ui = MRTSearchLocationHistoryUI.CREATOR.createFromParcel(parcel),
                    data = MRTSearchLocationHistoryData.CREATOR.createFromParcel(parcel),
                )
            }

            override fun newArray(size: Int): Array<MRTSearchLocationHistoryWidget?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        this.ui.writeToParcel(dest, flags)
        this.data.writeToParcel(dest, flags)
    }

}
