/*
 * Pairs an MRTFlightNumberSaveButtonWidgetUI with an MRTFlightNumberSaveButtonWidgetData and moves
 * the pair through an Android Parcel, with each part writing and reading its own fields in
 * sequence within the same Parcel.
 */
package com.belnolin.my.sdk.rent.flight_number.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

internal data class MRTFlightNumberSaveButtonWidget(
    override val ui: MRTFlightNumberSaveButtonWidgetUI,
    override val data: MRTFlightNumberSaveButtonWidgetData
) : MRTWidget<MRTFlightNumberSaveButtonWidgetUI, MRTFlightNumberSaveButtonWidgetData>() {

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        ui.writeToParcel(dest, flags)
        data.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<MRTFlightNumberSaveButtonWidget> {
        /**
         * Reads ui before data, mirroring writeToParcel; the ui CREATOR reads exactly the one
         * string its writeToParcel wrote, which leaves the Parcel positioned at the data part's
         * single int.
         */
        override fun createFromParcel(parcel: Parcel): MRTFlightNumberSaveButtonWidget =
            MRTFlightNumberSaveButtonWidget(
                ui = MRTFlightNumberSaveButtonWidgetUI.CREATOR.createFromParcel(parcel),
                data = MRTFlightNumberSaveButtonWidgetData.CREATOR.createFromParcel(parcel),
            )

        override fun newArray(size: Int): Array<MRTFlightNumberSaveButtonWidget?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTFlightNumberSaveButtonWidget> = Creator()
    }
}
