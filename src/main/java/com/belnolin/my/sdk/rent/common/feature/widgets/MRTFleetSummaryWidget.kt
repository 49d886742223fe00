/*
 * Packs a summary widget's UI part and data part into one Parcel, UI first and data straight after
 * it. The Creator reads them back in the same order, so both halves share one parcel with no
 * marker between them.
 */
package com.belnolin.my.sdk.rent.common.feature.widgets

import android.os.Parcel
import android.os.Parcelable

data class MRTFleetSummaryWidget(
    override val ui: MRTFleetSummaryWidgetUI,
    override val data: MRTFleetSummaryWidgetData,
    ) : MRTWidget<MRTFleetSummaryWidgetUI, MRTFleetSummaryWidgetData>() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        ui.writeToParcel(dest, flags)
        data.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
       return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTFleetSummaryWidget> = Creator()
    }

    class Creator : Parcelable.Creator<MRTFleetSummaryWidget> {
        override fun createFromParcel(parcel: Parcel): MRTFleetSummaryWidget {
            // Must read in the order writeToParcel writes: UI, then data. Swapping them would
            // misread every field that follows.
            return MRTFleetSummaryWidget(
                MRTFleetSummaryWidgetUI.CREATOR.createFromParcel(parcel),
                MRTFleetSummaryWidgetData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MRTFleetSummaryWidget?> {
            return arrayOfNulls<MRTFleetSummaryWidget?>(size)
        }
    }
}
