/*
 * Pairs a search-area item's display part with its data part and moves both through an Android
 * Parcel and back. Writing puts the UI part first and the data part second, and reading takes them
 * in that same order. The two sequences must stay in step whenever a field is added.
 */
package com.belnolin.my.sdk.rent.search_area.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

data class MRTSearchAreaItemWidget(
    override val ui: MRTSearchAreaItemWidgetUI,
    override val data: MRTSearchAreaItemWidgetData
) : MRTWidget<MRTSearchAreaItemWidgetUI, MRTSearchAreaItemWidgetData>() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTSearchAreaItemWidget> =
            object : Parcelable.Creator<MRTSearchAreaItemWidget> {
                override fun createFromParcel(parcel: Parcel): MRTSearchAreaItemWidget {
                    return MRTSearchAreaItemWidget(
                        ui = MRTSearchAreaItemWidgetUI.CREATOR.createFromParcel(parcel),
                        data = MRTSearchAreaItemWidgetData.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<MRTSearchAreaItemWidget?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order matters here. createFromParcel reads the UI block before the data block, so swapping
     * these two calls would misread every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        ui.writeToParcel(parcel, flags)
        data.writeToParcel(parcel, flags)
    }

}
