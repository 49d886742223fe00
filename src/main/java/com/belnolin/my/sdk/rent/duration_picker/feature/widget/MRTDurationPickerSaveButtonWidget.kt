/*
 * Pairs the save button's UI text with its enabled data as one Compose-stable widget and parcels
 * both together. writeToParcel appends the UI's string and then the data's int to one parcel, and
 * createFromParcel passes that parcel to the UI creator and then the data creator, so both sides
 * must keep that order.
 */
package com.belnolin.my.sdk.rent.duration_picker.feature.widget

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Stable
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

@Stable
data class MRTDurationPickerSaveButtonWidget(
        override val ui: MRTDurationPickerSaveButtonUI,
        override val data: MRTDurationPickerSaveButtonData)
    : MRTWidget<MRTDurationPickerSaveButtonUI, MRTDurationPickerSaveButtonData> (){
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The UI goes first so its string comes before the flag int, which is where
        // createFromParcel looks for it.
        ui.writeToParcel(dest, flags)
        data.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTDurationPickerSaveButtonWidget> {
            override fun createFromParcel(parcel: Parcel): MRTDurationPickerSaveButtonWidget {
                return MRTDurationPickerSaveButtonWidget(
                    MRTDurationPickerSaveButtonUI.CREATOR.createFromParcel(parcel),
                    MRTDurationPickerSaveButtonData.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<MRTDurationPickerSaveButtonWidget>(size)
        }
    }

}
