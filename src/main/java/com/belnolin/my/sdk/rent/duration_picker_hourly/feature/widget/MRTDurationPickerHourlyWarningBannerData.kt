/*
 * Carries whether the hourly picker's warning banner is visible, stored in a Parcel as a single
 * int.
 */
package com.belnolin.my.sdk.rent.duration_picker_hourly.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

data class MRTDurationPickerHourlyWarningBannerData(
    val isVisible: Boolean
) : MRTWidgetData {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 1 for true and 0 for false. The reader treats any nonzero int as true.
        parcel.writeInt(if (isVisible) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<MRTDurationPickerHourlyWarningBannerData> {

        override fun createFromParcel(parcel: Parcel): MRTDurationPickerHourlyWarningBannerData {
            return MRTDurationPickerHourlyWarningBannerData(parcel.readInt() != 0)
        }

        override fun newArray(size: Int) = arrayOfNulls<MRTDurationPickerHourlyWarningBannerData>(size)

    }
}
