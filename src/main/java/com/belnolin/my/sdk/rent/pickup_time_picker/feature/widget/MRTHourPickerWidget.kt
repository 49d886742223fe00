/*
 * Pairs the hour picker's option list with its current selection and parcels the two back to back,
 * list first and then the selected hour. createFromParcel reads them in the same order, because
 * neither part marks where it ends and the order is all that separates them.
 */
package com.belnolin.my.sdk.rent.pickup_time_picker.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

data class MRTHourPickerWidget(
    override val ui: MRTHourPickerUI,
    override val data: MRTHourPickerData,
) : MRTWidget<MRTHourPickerUI, MRTHourPickerData>() {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MRTHourPickerWidget> = object : Parcelable.Creator<MRTHourPickerWidget> {

            // Each nested creator consumes only its own bytes, which leaves the parcel positioned
            // at the next part.
            override fun createFromParcel(parcel: Parcel): MRTHourPickerWidget {
                return MRTHourPickerWidget(
                    ui = MRTHourPickerUI.CREATOR.createFromParcel(parcel),
                    data = MRTHourPickerData.CREATOR.createFromParcel(parcel),
                )
            }

            override fun newArray(size: Int): Array<MRTHourPickerWidget?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // These writes must stay in the order that createFromParcel reads. Swapping them would
            // make the list reader take the selected hour's bytes as a count.
            ui.writeToParcel(dest, flags)
            data.writeToParcel(dest, flags)
        }
    }

}
