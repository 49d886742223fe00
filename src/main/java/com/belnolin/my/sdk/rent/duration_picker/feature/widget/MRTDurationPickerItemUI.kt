/*
 * Holds the title text of one duration picker item and parcels it as a single string.
 */
package com.belnolin.my.sdk.rent.duration_picker.feature.widget

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Stable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

@Stable
data class MRTDurationPickerItemUI(
    val title: String,
) : MRTWidgetUI {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTDurationPickerItemUI> {
            // The non-null assertion throws if the parcel holds a null string at this position.
            // writeToParcel never writes one, because title is non-null.
            override fun createFromParcel(source: Parcel) = MRTDurationPickerItemUI(
                source.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<MRTDurationPickerItemUI?>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
    }
}
