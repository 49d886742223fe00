/*
 * Pairs an MRTFlightNumberInputWidgetUI with an MRTFlightNumberInputWidgetData and carries the
 * pair through an Android Parcel by handing off to each part's own parcel code, with no header or
 * length written between the two parts.
 */
package com.belnolin.my.sdk.rent.flight_number.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

internal data class MRTFlightNumberInputWidget(
    override val ui: MRTFlightNumberInputWidgetUI,
    override val data: MRTFlightNumberInputWidgetData
) : MRTWidget<MRTFlightNumberInputWidgetUI, MRTFlightNumberInputWidgetData>() {

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The ui fields go first, and createFromParcel reads in this same order, so swapping these
        // two calls on only one side would misread the bytes.
        ui.writeToParcel(dest, flags)
        data.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<MRTFlightNumberInputWidget> {
        override fun createFromParcel(parcel: Parcel): MRTFlightNumberInputWidget =
            MRTFlightNumberInputWidget(
                ui = MRTFlightNumberInputWidgetUI.CREATOR.createFromParcel(parcel),
                data = MRTFlightNumberInputWidgetData.CREATOR.createFromParcel(parcel),
            )

        override fun newArray(size: Int): Array<MRTFlightNumberInputWidget?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTFlightNumberInputWidget> = Creator()
    }
}
