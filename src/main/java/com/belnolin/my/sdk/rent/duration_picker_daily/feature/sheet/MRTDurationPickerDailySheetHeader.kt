/*
 * Carries the sheet's title and stores it in a parcel as one string, which CREATOR reads back into
 * a new header.
 */
package com.belnolin.my.sdk.rent.duration_picker_daily.feature.sheet

import android.os.Parcel
import android.os.Parcelable

data class MRTDurationPickerDailySheetHeader(
    val title: String,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTDurationPickerDailySheetHeader> {
            override fun createFromParcel(parcel: Parcel): MRTDurationPickerDailySheetHeader {
                return MRTDurationPickerDailySheetHeader(
                    title = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<MRTDurationPickerDailySheetHeader?> {
                return arrayOfNulls(size)
            }
        }
    }
}
