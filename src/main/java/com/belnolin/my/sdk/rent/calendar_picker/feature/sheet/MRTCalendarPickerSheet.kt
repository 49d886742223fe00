/*
 * Bundles a picker request and its UI state into one Parcelable sheet, writing the request first
 * and the UI second.
 */
package com.belnolin.my.sdk.rent.calendar_picker.feature.sheet

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.sheet.MRTBaseSheet

data class MRTCalendarPickerSheet(
    override val request: MRTCalendarPickerSheetRequest,
    override val ui: MRTCalendarPickerSheetUI
) : MRTBaseSheet<MRTCalendarPickerSheetRequest, MRTCalendarPickerSheetUI>() {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTCalendarPickerSheet> {
            // Reads request then ui, the same order writeToParcel writes them; changing one order
            // without the other misreads the parcel.
            override fun createFromParcel(parcel: Parcel) = MRTCalendarPickerSheet(
                request = MRTCalendarPickerSheetRequest.CREATOR.createFromParcel(parcel),
                ui = parcelableCreator<MRTCalendarPickerSheetUI>().createFromParcel(parcel)
            )

            override fun newArray(size: Int) = arrayOfNulls<MRTCalendarPickerSheet>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        request.writeToParcel(parcel, flags)
        ui.writeToParcel(parcel, flags)
    }
}
