/*
 * Parcelable header of the picker sheet that holds only its title, written as a single string.
 */
package com.belnolin.my.sdk.rent.calendar_picker.feature.sheet

import android.os.Parcel
import android.os.Parcelable

data class MRTCalendarPickerSheetHeader(
    var title: String,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTCalendarPickerSheetHeader> {
            // Throws NullPointerException if the parcel holds a null string here.
            override fun createFromParcel(parcel: Parcel) = MRTCalendarPickerSheetHeader(
                title = parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<MRTCalendarPickerSheetHeader>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
    }
}
