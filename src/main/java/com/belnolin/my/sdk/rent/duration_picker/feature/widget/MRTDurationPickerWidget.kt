/*
 * Pairs a duration picker UI model with its data and parcels them as one widget: the UI section is
 * written first, then the data section, and the creator reads them back in that same order.
 */
package com.belnolin.my.sdk.rent.duration_picker.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

data class MRTDurationPickerWidget(
    override val ui: MRTDurationPickerUI,
    override val data: MRTDurationPickerData,
) : MRTWidget<MRTDurationPickerUI, MRTDurationPickerData>() {

    companion object {
        // Exposed as a static field so Android can find the Parcelable creator
        @JvmField
        val CREATOR: Parcelable.Creator<MRTDurationPickerWidget> = object : Parcelable.Creator<MRTDurationPickerWidget> {
            override fun createFromParcel(parcel: Parcel) = MRTDurationPickerWidget(
                ui = MRTDurationPickerUI.CREATOR.createFromParcel(parcel),
                data = MRTDurationPickerData.CREATOR.createFromParcel(parcel),
            )

            override fun newArray(size: Int): Array<MRTDurationPickerWidget?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    /**
     * Must match the read order in createFromParcel, or the data bytes would be parsed as UI.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        ui.writeToParcel(dest, flags)
        data.writeToParcel(dest, flags)
    }
}
