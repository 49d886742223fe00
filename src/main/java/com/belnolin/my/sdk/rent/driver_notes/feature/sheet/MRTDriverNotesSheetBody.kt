/*
 * Holds the notes input widget and the save button of the sheet body. It writes both into a Parcel
 * back to back, input first. On restore, parcelize's parcelableCreator is used to look up each
 * widget type's creator, and the widgets are read in that same order.
 */
package com.belnolin.my.sdk.rent.driver_notes.feature.sheet

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.driver_notes.feature.widget.MRTDriverNotesInputWidget
import com.belnolin.my.sdk.rent.driver_notes.feature.widget.MRTDriverNotesSaveButtonWidget

data class MRTDriverNotesSheetBody(
    val input: MRTDriverNotesInputWidget,
    val saveButton: MRTDriverNotesSaveButtonWidget
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // The input widget is written first to match the read order in createFromParcel. Neither
        // write adds a separator, so the second widget starts right where the first one ends.
        input.writeToParcel(
            dest = dest,
            flags = flags
        )

        saveButton.writeToParcel(
            dest = dest,
            flags = flags
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTDriverNotesSheetBody> = Creator()
    }

    class Creator : Parcelable.Creator<MRTDriverNotesSheetBody> {
        /**
         * parcelableCreator looks up each widget's CREATOR by type. This works only if that
         * creator reads exactly the bytes the widget's writeToParcel wrote.
         */
        override fun createFromParcel(parcel: Parcel) = MRTDriverNotesSheetBody(
            input = parcelableCreator<MRTDriverNotesInputWidget>().createFromParcel(parcel),
            saveButton = parcelableCreator<MRTDriverNotesSaveButtonWidget>().createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<MRTDriverNotesSheetBody>(size)
    }
}
