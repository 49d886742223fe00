/*
 * Carries the save button's title text and parcels it as a single string.
 */
package com.belnolin.my.sdk.rent.duration_picker.feature.widget

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTDurationPickerSaveButtonUI(
    val title: String,
) : MRTWidgetUI {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTDurationPickerSaveButtonUI> {
            override fun createFromParcel(parcel: Parcel): MRTDurationPickerSaveButtonUI {
                // Reads the one string that writeToParcel wrote; the parcel must hold a non-null
                // string here, since a null makes the !! throw.
                return MRTDurationPickerSaveButtonUI(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<MRTDurationPickerSaveButtonUI?> = arrayOfNulls(size)
        }
    }
}
