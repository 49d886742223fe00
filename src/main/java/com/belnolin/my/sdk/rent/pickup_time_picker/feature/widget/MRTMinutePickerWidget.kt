/*
 * Pairs the minute picker's option list with its selected minute and parcels them back to back,
 * list first and then the selection. createFromParcel reads them in that same order, because
 * neither part marks its own end and the fixed order is what separates them.
 */
package com.belnolin.my.sdk.rent.pickup_time_picker.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

data class MRTMinutePickerWidget(
    override val ui: MRTMinutePickerUI,
    override val data: MRTMinutePickerData,
) : MRTWidget<MRTMinutePickerUI, MRTMinutePickerData>() {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MRTMinutePickerWidget> = object : Parcelable.Creator<MRTMinutePickerWidget> {

            // Each nested creator reads only its own part, so the parcel is left positioned at
            // whatever follows this widget.
            override fun createFromParcel(parcel: Parcel): MRTMinutePickerWidget {
                return MRTMinutePickerWidget(
                    ui = MRTMinutePickerUI.CREATOR.createFromParcel(parcel),
                    data = MRTMinutePickerData.CREATOR.createFromParcel(parcel),
                )
            }

            override fun newArray(size: Int): Array<MRTMinutePickerWidget?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // This order must match createFromParcel. Reversed writes would make the list reader
            // take the selected minute's bytes as its count.
            ui.writeToParcel(dest, flags)
            data.writeToParcel(dest, flags)
        }
    }

}
