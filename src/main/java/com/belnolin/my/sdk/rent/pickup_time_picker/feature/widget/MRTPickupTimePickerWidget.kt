/*
 * Wraps a pickup time picker's UI state as a parcelable widget. selectedTime is derived on each
 * read from the hour and minute selections. Parceling writes and reads only the UI, through the UI
 * type's own CREATOR.
 */
package com.belnolin.my.sdk.rent.pickup_time_picker.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.domain.model.MRTTime
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTBaseWidget

data class MRTPickupTimePickerWidget(
    override val ui: MRTPickupTimePickerUI
) : MRTBaseWidget<MRTPickupTimePickerUI>() {

    val selectedTime: MRTTime
        get() {
            val selectedHour = ui.hour.data.selected
            val selectedMinute = ui.minute.data.selected
            // The label joins the two selections' data with a colon and no padding, so an hour
            // that prints as 9 and a minute that prints as 5 give "9:5".
            return MRTTime(selectedHour, selectedMinute, "${selectedHour.data}:${selectedMinute.data}")
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // Only ui is written, so createFromParcel below must read exactly what the UI type writes,
        // in the same order.
        ui.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<MRTPickupTimePickerWidget> {
        override fun createFromParcel(parcel: Parcel): MRTPickupTimePickerWidget {
            return MRTPickupTimePickerWidget(
                MRTPickupTimePickerUI.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MRTPickupTimePickerWidget?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTPickupTimePickerWidget> = Creator()
    }
}
