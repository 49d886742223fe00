/*
 * Combines the toggle's two button labels with its hourly-selected flag as one Compose-stable
 * widget and parcels them together. writeToParcel appends the two label strings and then the flag
 * int, and createFromParcel passes the same parcel first to the UI creator and then to the data
 * creator, so both sides must keep that order.
 */
package com.belnolin.my.sdk.rent.duration_picker.feature.widget

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Stable
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

@Stable
data class MRTDurationPickerToggleWidget(
    override val ui: MRTDurationPickerToggleUI,
    override val data: MRTDurationPickerToggleData)
    : MRTWidget<MRTDurationPickerToggleUI, MRTDurationPickerToggleData> (){
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ui.writeToParcel(dest, flags)
        data.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTDurationPickerToggleWidget> {
            override fun createFromParcel(parcel: Parcel): MRTDurationPickerToggleWidget {
                // Swapping these two reads would misread the label strings as the flag.
                return MRTDurationPickerToggleWidget(
                    MRTDurationPickerToggleUI.CREATOR.createFromParcel(parcel),
                    MRTDurationPickerToggleData.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<MRTDurationPickerToggleWidget>(size)
        }
    }

}
