/*
 * Carries the two button labels of the duration picker toggle and parcels them as two strings in a
 * fixed order.
 */
package com.belnolin.my.sdk.rent.duration_picker.feature.widget

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTDurationPickerToggleUI(
    val hourlyButton: String,
    val dailyButton: String
) : MRTWidgetUI {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(hourlyButton)
        dest.writeString(dailyButton)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTDurationPickerToggleUI> {
            override fun createFromParcel(parcel: Parcel): MRTDurationPickerToggleUI {
                // Arguments run left to right, so the first string read becomes hourlyButton and
                // the second becomes dailyButton, matching writeToParcel; a null in either spot
                // makes its !! throw.
                return MRTDurationPickerToggleUI(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<MRTDurationPickerToggleUI?> = arrayOfNulls(size)
        }
    }
}
