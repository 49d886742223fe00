/*
 * Pairs the search result UI, which holds the item list, with its visibility data as one widget.
 * The UI is parceled first and the data second, and the private constructor reads them in that
 * same order, so both sides must change together.
 */
package com.belnolin.my.sdk.rent.search_location.feature.widget

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

data class MRTSearchLocationResultWidget(
    override val ui: MRTSearchLocationResultUI,
    override val data: MRTSearchLocationResultData
) : MRTWidget<MRTSearchLocationResultUI, MRTSearchLocationResultData>() {

    private constructor(parcel: Parcel) : this(
        ui = MRTSearchLocationResultUI.CREATOR.createFromParcel(parcel),
        data = MRTSearchLocationResultData.CREATOR.createFromParcel(parcel)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        // Writing ui before data matches the constructor. Swapping the two would make the UI
        // reader take the visibility int as its item count.
        ui.writeToParcel(parcel, flag)
        data.writeToParcel(parcel, flag)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTSearchLocationResultWidget> {
            override fun createFromParcel(parcel: Parcel): MRTSearchLocationResultWidget {
                return MRTSearchLocationResultWidget(parcel)
            }
            override fun newArray(size: Int): Array<MRTSearchLocationResultWidget?> {
                return arrayOfNulls(size)
            }
        }
    }
}
