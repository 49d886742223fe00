/*
 * Wraps a single MRTDuration as the data half of a picker item, and parcels it by handing off
 * entirely to the duration's own writeToParcel and CREATOR.
 */
package com.belnolin.my.sdk.rent.duration_picker_daily.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.domain.model.MRTDuration
import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

data class MRTDurationPickerDailyItemData(
    var duration: MRTDuration,
) : MRTWidgetData {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        duration.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MRTDurationPickerDailyItemData> {
        override fun createFromParcel(parcel: Parcel): MRTDurationPickerDailyItemData {
            return MRTDurationPickerDailyItemData(
                MRTDuration.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MRTDurationPickerDailyItemData?> {
            return arrayOfNulls(size)
        }
    }
}
