/*
 * Wraps a MRTSearchLocationListUI as a base widget. It parcels only by handing off to that UI's
 * writeToParcel and CREATOR, so the widget adds no bytes of its own.
 */
package com.belnolin.my.sdk.rent.search_location.feature.widget

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTBaseWidget

data class MRTSearchLocationListWidget(
    override val ui: MRTSearchLocationListUI
) : MRTBaseWidget<MRTSearchLocationListUI>() {

    /**
     * This widget's parcel layout is exactly the UI's layout, so any change to the UI's field
     * order carries over here.
     */
    private constructor(parcel: Parcel) : this(
        ui = MRTSearchLocationListUI.CREATOR.createFromParcel(parcel)
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        ui.writeToParcel(parcel, flag)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTSearchLocationListWidget> {
            override fun createFromParcel(parcel: Parcel): MRTSearchLocationListWidget {
                return MRTSearchLocationListWidget(parcel)
            }
            override fun newArray(size: Int): Array<MRTSearchLocationListWidget?> {
                return arrayOfNulls(size)
            }
        }
    }
}
