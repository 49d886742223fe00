/*
 * Top-level daily duration picker widget that combines the screen UI (banner and items) with
 * MRTDurationPickerDailyData, parcelled as the whole UI block followed by the data block.
 */
package com.belnolin.my.sdk.rent.duration_picker_daily.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

data class MRTDurationPickerDailyWidget(
    override val ui: MRTDurationPickerDailyUI,
    override val data: MRTDurationPickerDailyData,
) : MRTWidget<
        MRTDurationPickerDailyUI,
        MRTDurationPickerDailyData,
        >() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ui.writeToParcel(dest, flags)
        data.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MRTDurationPickerDailyWidget> {
        override fun createFromParcel(parcel: Parcel): MRTDurationPickerDailyWidget {
            // The UI block has a variable length because of its item list, so the data can only be
            // read after the UI creator has consumed every item record.
            return MRTDurationPickerDailyWidget(
                MRTDurationPickerDailyUI.CREATOR.createFromParcel(parcel),
                MRTDurationPickerDailyData.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<MRTDurationPickerDailyWidget?> {
            return arrayOfNulls(size)
        }
    }
}
