/*
 * Holds the enabled flag of the duration picker's save button and carries it across Android
 * parcels as a single int.
 */
package com.belnolin.my.sdk.rent.duration_picker.feature.widget

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

data class MRTDurationPickerSaveButtonData(val isEnabled: Boolean):
    MRTWidgetData {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isEnabled) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTDurationPickerSaveButtonData> {
            override fun createFromParcel(parcel: Parcel) =
                MRTDurationPickerSaveButtonData(
                    parcel.readInt() != 0
                )

            override fun newArray(size: Int) = arrayOfNulls<MRTDurationPickerSaveButtonData>(size)
        }
    }
}
