/*
 * Combines the hour and minute picker widgets into one parcelable value. It writes the hour
 * widget's list and selection, followed by the minute widget's list and selection, all into the
 * same parcel, and reads them back in that exact sequence.
 */
package com.belnolin.my.sdk.rent.pickup_time_picker.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTPickupTimePickerUI(
    var hour: MRTHourPickerWidget,
    var minute: MRTMinutePickerWidget
) : MRTWidgetUI {

    companion object CREATOR : Parcelable.Creator<MRTPickupTimePickerUI> {
        /**
         * Hour is read before minute to mirror writeToParcel. Each nested creator consumes exactly
         * its own bytes, so the minute reader starts where the hour widget ended.
         */
        override fun createFromParcel(parcel: Parcel): MRTPickupTimePickerUI {
            return MRTPickupTimePickerUI(
                hour = MRTHourPickerWidget.CREATOR.createFromParcel(parcel),
                minute = MRTMinutePickerWidget.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<MRTPickupTimePickerUI?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // Writing minute first here without also swapping the reads would make the hour reader
            // consume the minute data.
            hour.writeToParcel(dest, flags)
            minute.writeToParcel(dest, flags)
        }
    }
}
