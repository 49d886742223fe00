/*
 * Pairs one item's title UI with its duration data as a Parcelable widget; the UI fields go into
 * the parcel before the data fields, and createFromParcel reads them back in the same order.
 */
package com.belnolin.my.sdk.rent.duration_picker_daily.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

data class MRTDurationPickerDailyItemWidget(
    override val ui: MRTDurationPickerDailyItemUI,
    override val data: MRTDurationPickerDailyItemData,
) : MRTWidget<
        MRTDurationPickerDailyItemUI,
        MRTDurationPickerDailyItemData,
        >() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        ui.writeToParcel(dest, flags)
        data.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MRTDurationPickerDailyItemWidget> {
        /**
         * The record has no length prefix or tag, so the parcel's read position must sit exactly
         * at the start of a record written by writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): MRTDurationPickerDailyItemWidget {
            return MRTDurationPickerDailyItemWidget(
                MRTDurationPickerDailyItemUI.CREATOR.createFromParcel(parcel),
                MRTDurationPickerDailyItemData.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<MRTDurationPickerDailyItemWidget?> {
            return arrayOfNulls(size)
        }
    }
}
