/*
 * Wraps the search-area list UI as a widget whose parcel form is exactly the UI's own encoding,
 * with nothing written before or after it.
 */
package com.belnolin.my.sdk.rent.search_area.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTBaseWidget

data class MRTSearchAreaListWidget(override val ui: MRTSearchAreaListUI) : MRTBaseWidget<MRTSearchAreaListUI>() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTSearchAreaListWidget> =
            object : Parcelable.Creator<MRTSearchAreaListWidget> {
                override fun createFromParcel(parcel: Parcel): MRTSearchAreaListWidget {
                    // All reading is handed to MRTSearchAreaListUI, to match writeToParcel, which
                    // writes only the UI. Any field added to this class must be written and read
                    // in both places in the same order.
                    return MRTSearchAreaListWidget(MRTSearchAreaListUI.CREATOR.createFromParcel(parcel))
                }

                override fun newArray(size: Int): Array<MRTSearchAreaListWidget?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        ui.writeToParcel(parcel, flags)
    }

}
