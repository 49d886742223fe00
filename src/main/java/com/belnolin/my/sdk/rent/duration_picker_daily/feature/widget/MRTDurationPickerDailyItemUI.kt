/*
 * Holds an item's title text and parcels it as a single string.
 */
package com.belnolin.my.sdk.rent.duration_picker_daily.feature.widget

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

data class MRTDurationPickerDailyItemUI(
    var title: String,
) : MRTWidgetUI {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MRTDurationPickerDailyItemUI> {
        override fun createFromParcel(parcel: Parcel): MRTDurationPickerDailyItemUI {
            return MRTDurationPickerDailyItemUI(
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<MRTDurationPickerDailyItemUI?> {
            return arrayOfNulls(size)
        }
    }
}
