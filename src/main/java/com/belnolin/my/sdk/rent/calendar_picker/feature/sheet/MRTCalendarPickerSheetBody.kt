/*
 * Parcelable body of the picker sheet: the calendar widget, the save button text and the week-day
 * header labels, written and read in that order.
 */
package com.belnolin.my.sdk.rent.calendar_picker.feature.sheet

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.calendar_picker.feature.widget.MRTCalendarPickerWidget

data class MRTCalendarPickerSheetBody(
    var calendar: MRTCalendarPickerWidget,
    var saveButton: String,
    var weekDayHeaders: List<String> = listOf()
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTCalendarPickerSheetBody> {
            // readString()!! throws NullPointerException if a null was written;
            // createStringArrayList pairs with writeStringList, so an empty header list comes back
            // empty.
            override fun createFromParcel(parcel: Parcel) = MRTCalendarPickerSheetBody(
                calendar = MRTCalendarPickerWidget.CREATOR.createFromParcel(parcel),
                saveButton = parcel.readString()!!,
                weekDayHeaders = parcel.createStringArrayList()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<MRTCalendarPickerSheetBody>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        calendar.writeToParcel(parcel, flags)
        parcel.writeString(saveButton)
        parcel.writeStringList(weekDayHeaders)
    }
}
