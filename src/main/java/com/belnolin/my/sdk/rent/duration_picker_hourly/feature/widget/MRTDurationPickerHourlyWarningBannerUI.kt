/*
 * Wraps the warning banner's title text widget and parcels it by delegating entirely to that
 * widget, so the parcel layout is whatever the title writes.
 */
package com.belnolin.my.sdk.rent.duration_picker_hourly.feature.widget

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTTextWidget
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTDurationPickerHourlyWarningBannerUI(
    val title: MRTTextWidget
) : MRTWidgetUI {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        title.writeToParcel(parcel, flags)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<MRTDurationPickerHourlyWarningBannerUI> {

        override fun createFromParcel(parcel: Parcel): MRTDurationPickerHourlyWarningBannerUI {
            // Reads the title through the creator that parcelableCreator resolves for
            // MRTTextWidget, while writing goes straight through title.writeToParcel. Both must
            // agree on the same layout.
            return MRTDurationPickerHourlyWarningBannerUI(parcelableCreator<MRTTextWidget>().createFromParcel(parcel))
        }

        override fun newArray(size: Int) = arrayOfNulls<MRTDurationPickerHourlyWarningBannerUI>(size)

    }
}
