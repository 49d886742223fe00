/*
 * Carries the sheet's title through a Parcel as a single string.
 */
package com.belnolin.my.sdk.rent.driver_notes.feature.sheet

import android.os.Parcel
import android.os.Parcelable

data class MRTDriverNotesSheetHeader(
    val title: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTDriverNotesSheetHeader> = Creator()
    }

    class Creator : Parcelable.Creator<MRTDriverNotesSheetHeader> {
        /**
         * The title is never null, so a parcel written by writeToParcel above always yields a
         * string here. The !! throws only if the read lands on a null entry.
         */
        override fun createFromParcel(parcel: Parcel) = MRTDriverNotesSheetHeader(
            title = parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<MRTDriverNotesSheetHeader>(size)
    }
}
