/*
 * Bundles a driver-notes sheet request with its UI model and writes both into one Android Parcel,
 * request first and UI second. The Creator rebuilds the sheet by calling each part's own CREATOR
 * in that same order. The write order and the read order must therefore change together.
 */
package com.belnolin.my.sdk.rent.driver_notes.feature.sheet

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.sheet.MRTBaseSheet

data class MRTDriverNotesSheet(
    override val request: MRTDriverNotesSheetRequest,
    override val ui: MRTDriverNotesSheetUI
) : MRTBaseSheet<MRTDriverNotesSheetRequest, MRTDriverNotesSheetUI>() {

    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // The request is written before the UI. createFromParcel reads the request first, so
        // swapping either side would hand UI bytes to the request reader.
        request.writeToParcel(
            dest = dest,
            flags = flags
        )

        ui.writeToParcel(
            dest = dest,
            flags = flags
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTDriverNotesSheet> = Creator()
    }

    class Creator : Parcelable.Creator<MRTDriverNotesSheet> {
        override fun createFromParcel(parcel: Parcel) = MRTDriverNotesSheet(
            request = MRTDriverNotesSheetRequest.CREATOR.createFromParcel(parcel),
            ui = MRTDriverNotesSheetUI.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<MRTDriverNotesSheet>(size)
    }
}
