/*
 * Bundles a button's display part and state part into one Parcelable widget. It writes each part
 * in turn to the same Parcel and rebuilds them in that order through each part's own CREATOR.
 */
package com.belnolin.my.sdk.rent.form_hourly.feature.widgets

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

data class MRTFormHourlyButtonWidget(
        override val ui: MRTFormHourlyButtonWidgetUI,
        override val data: MRTFormHourlyButtonWidgetData
): MRTWidget<MRTFormHourlyButtonWidgetUI, MRTFormHourlyButtonWidgetData>() {

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // ui has to be written before data because createFromParcel reads them back in that order
        // from the same Parcel. Changing the order on one side only would make each part read the
        // other's bytes.
        ui.writeToParcel(dest, flags)
        data.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<MRTFormHourlyButtonWidget> {

        override fun createFromParcel(parcel: Parcel): MRTFormHourlyButtonWidget {
            return MRTFormHourlyButtonWidget(
                ui = MRTFormHourlyButtonWidgetUI.CREATOR.createFromParcel(parcel),
                data = MRTFormHourlyButtonWidgetData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MRTFormHourlyButtonWidget?> {
            return arrayOfNulls(size)
        }
    }

}
