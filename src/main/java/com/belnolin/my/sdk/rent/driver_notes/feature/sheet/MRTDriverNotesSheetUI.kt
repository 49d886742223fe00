/*
 * Groups the header and body as the sheet's UI model. It parcels them header first, then body,
 * each through its own writeToParcel. Neither part writes a length or type marker, so the matching
 * read order in Creator is the only thing that marks where the header ends and the body begins.
 */
package com.belnolin.my.sdk.rent.driver_notes.feature.sheet

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.sheet.MRTSheetUI

data class MRTDriverNotesSheetUI(
    val header: MRTDriverNotesSheetHeader,
    val body: MRTDriverNotesSheetBody
) : MRTSheetUI {

    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        header.writeToParcel(
            dest = dest,
            flags = flags
        )

        body.writeToParcel(
            dest = dest,
            flags = flags
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTDriverNotesSheetUI> = Creator()
    }

    class Creator : Parcelable.Creator<MRTDriverNotesSheetUI> {
        /**
         * The header is read first because it was written first. The body's read then starts right
         * after the header's title string.
         */
        override fun createFromParcel(parcel: Parcel) = MRTDriverNotesSheetUI(
            header = MRTDriverNotesSheetHeader.CREATOR.createFromParcel(parcel),
            body = MRTDriverNotesSheetBody.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<MRTDriverNotesSheetUI>(size)
    }
}
