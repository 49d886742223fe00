/*
 * Carries the notes currently saved and a length limit as the sheet's request. Both go into a
 * Parcel as a string followed by an int.
 */
package com.belnolin.my.sdk.rent.driver_notes.feature.sheet

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.sheet.MRTSheetRequest

/**
 * maxLength defaults to 72 only when a caller omits it. The parcel always stores the actual value,
 * so a restored request keeps whatever limit it was created with.
 */
data class MRTDriverNotesSheetRequest(
    val currentNotes: String,
    val maxLength: Int = 72
) : MRTSheetRequest {

    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeString(currentNotes)
        // The int comes after the string, and the creator reads readString then readInt in that
        // same order.
        dest.writeInt(maxLength)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTDriverNotesSheetRequest> = Creator()
    }

    class Creator : Parcelable.Creator<MRTDriverNotesSheetRequest> {
        override fun createFromParcel(parcel: Parcel) = MRTDriverNotesSheetRequest(
            currentNotes = parcel.readString()!!,
            maxLength = parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<MRTDriverNotesSheetRequest>(size)
    }
}
