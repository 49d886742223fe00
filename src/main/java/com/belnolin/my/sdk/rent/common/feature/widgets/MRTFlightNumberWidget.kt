/*
 * Writes a flight-number widget to an Android Parcel by delegating to its UI part and then its
 * data part, and createFromParcel reads them back in that same order from the same parcel
 * position. No lengths are stored, so each part must read exactly what it wrote.
 */
package com.belnolin.my.sdk.rent.common.feature.widgets

import android.os.Parcel
import android.os.Parcelable

data class MRTFlightNumberWidget(
    override val ui: MRTFlightNumberWidgetUI,
    override val data: MRTFlightNumberWidgetData
) : MRTWidget<MRTFlightNumberWidgetUI, MRTFlightNumberWidgetData>(), Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTFlightNumberWidget> = Creator()
    }

    class Creator : Parcelable.Creator<MRTFlightNumberWidget> {
        override fun createFromParcel(parcel: Parcel): MRTFlightNumberWidget {
            return MRTFlightNumberWidget(
                MRTFlightNumberWidgetUI.CREATOR.createFromParcel(parcel),
                MRTFlightNumberWidgetData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MRTFlightNumberWidget?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The UI part must come before the data part to match the read order in createFromParcel.
        ui.writeToParcel(parcel, flags)
        data.writeToParcel(parcel, flags)
    }
}
