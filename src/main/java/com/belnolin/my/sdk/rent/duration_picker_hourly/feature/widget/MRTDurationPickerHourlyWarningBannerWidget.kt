/*
 * Pairs the warning banner's UI part with its data part and parcels them as one unit, UI first and
 * then data. createFromParcel reads them back in that order. MRTDurationPickerHourlyUI depends on
 * this widget consuming exactly its own bytes before the item count is read.
 */
package com.belnolin.my.sdk.rent.duration_picker_hourly.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

data class MRTDurationPickerHourlyWarningBannerWidget(
    override val ui: MRTDurationPickerHourlyWarningBannerUI,
    override val data: MRTDurationPickerHourlyWarningBannerData
) : MRTWidget<MRTDurationPickerHourlyWarningBannerUI, MRTDurationPickerHourlyWarningBannerData>() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        ui.writeToParcel(parcel, flags)
        data.writeToParcel(parcel, flags)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<MRTDurationPickerHourlyWarningBannerWidget> {

        override fun createFromParcel(parcel: Parcel): MRTDurationPickerHourlyWarningBannerWidget {
            return MRTDurationPickerHourlyWarningBannerWidget(
                ui = MRTDurationPickerHourlyWarningBannerUI.createFromParcel(parcel),
                data = MRTDurationPickerHourlyWarningBannerData.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<MRTDurationPickerHourlyWarningBannerWidget>(size)

    }
}
