/*
 * Holds whether the hourly option of the duration picker toggle is selected and parcels that flag
 * as a single int.
 */
package com.belnolin.my.sdk.rent.duration_picker.feature.widget

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

data class MRTDurationPickerToggleData(val isHourlySelected: Boolean):
    MRTWidgetData {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isHourlySelected) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTDurationPickerToggleData> {
            // Any nonzero int reads back as true, so writeToParcel's 1 restores true and its 0
            // restores false.
            override fun createFromParcel(parcel: Parcel) =
                MRTDurationPickerToggleData(
                    parcel.readInt() != 0
                )

            override fun newArray(size: Int) = arrayOfNulls<MRTDurationPickerToggleData>(size)
        }
    }
}
