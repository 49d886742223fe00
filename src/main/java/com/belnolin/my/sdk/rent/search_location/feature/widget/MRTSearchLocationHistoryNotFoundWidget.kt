/*
 * Pairs a UI part with a data part and parcels the pair by letting each part write itself, UI
 * first and data second. CREATOR rebuilds it by calling each part's own CREATOR against the same
 * parcel, so the read order must match the write order exactly.
 */
package com.belnolin.my.sdk.rent.search_location.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

data class MRTSearchLocationHistoryNotFoundWidget(
    override val ui: MRTSearchLocationHistoryNotFoundUI,
    override val data: MRTSearchLocationHistoryNotFoundData
) : MRTWidget<MRTSearchLocationHistoryNotFoundUI, MRTSearchLocationHistoryNotFoundData>() {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<MRTSearchLocationHistoryNotFoundWidget> = object: Parcelable.Creator<MRTSearchLocationHistoryNotFoundWidget> {
            override fun createFromParcel(parcel: Parcel): MRTSearchLocationHistoryNotFoundWidget {
                // Both nested creators consume the shared parcel one after the other: the UI
                // reader takes two strings, then the data reader takes one int.
                return MRTSearchLocationHistoryNotFoundWidget(
                    ui = MRTSearchLocationHistoryNotFoundUI.CREATOR.createFromParcel(parcel),
                    data = MRTSearchLocationHistoryNotFoundData.CREATOR.createFromParcel(parcel),
                )
            }

            override fun newArray(size: Int): Array<MRTSearchLocationHistoryNotFoundWidget?> {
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
