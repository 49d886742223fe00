/*
 * The top-level hourly duration picker widget combines the picker UI (the banner plus the items)
 * with its data part and parcels both in sequence.
 */
package com.belnolin.my.sdk.rent.duration_picker_hourly.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

data class MRTDurationPickerHourlyWidget(
    override val ui: MRTDurationPickerHourlyUI,
    override val data: MRTDurationPickerHourlyData
) : MRTWidget<MRTDurationPickerHourlyUI, MRTDurationPickerHourlyData>() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // UI goes first and data second. createFromParcel reads in the same order, so reading the
        // data starts right after the last item.
        ui.writeToParcel(parcel, flags)
        data.writeToParcel(parcel, flags)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<MRTDurationPickerHourlyWidget> {

        override fun createFromParcel(parcel: Parcel): MRTDurationPickerHourlyWidget {
            return MRTDurationPickerHourlyWidget(
                ui = MRTDurationPickerHourlyUI.createFromParcel(parcel),
                data = MRTDurationPickerHourlyData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<MRTDurationPickerHourlyWidget>(size)

    }
}
