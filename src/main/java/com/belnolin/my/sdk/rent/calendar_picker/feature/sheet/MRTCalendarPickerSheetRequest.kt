/*
 * Parcelable request for the picker: the current selection plus the list of dates that can be
 * offered, both written and read through MRTDate's own parcel methods.
 */
package com.belnolin.my.sdk.rent.calendar_picker.feature.sheet

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.domain.model.MRTDate
import com.belnolin.my.sdk.rent.common.feature.sheet.MRTSheetRequest

data class MRTCalendarPickerSheetRequest(
    val selectedDate: MRTDate,
    val availableDate: List<MRTDate>
) : MRTSheetRequest {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTCalendarPickerSheetRequest> {
            override fun createFromParcel(parcel: Parcel): MRTCalendarPickerSheetRequest {
                val selectedDate = MRTDate.CREATOR.createFromParcel(parcel)
                // The list is stored as a count followed by that many dates, matching
                // writeToParcel; a count of 0 yields an empty list.
                val count = parcel.readInt()
                val availableDate = ArrayList<MRTDate>(count).apply {
                    (0 until count).forEach {
                        add(MRTDate.CREATOR.createFromParcel(parcel))
                    }
                }
                return MRTCalendarPickerSheetRequest(
                    selectedDate = selectedDate,
                    availableDate = availableDate
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<MRTCalendarPickerSheetRequest>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        selectedDate.writeToParcel(parcel, flags)
        // Count goes first so createFromParcel knows how many dates to read back.
        parcel.writeInt(availableDate.size)
        availableDate.forEach {
            it.writeToParcel(parcel, flags)
        }
    }
}
