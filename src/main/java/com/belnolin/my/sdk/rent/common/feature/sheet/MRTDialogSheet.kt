/*
 * Pairs a dialog request with its UI model and parcels them by writing the request's five strings,
 * then the UI's five strings, into one Parcel.
 */
package com.belnolin.my.sdk.rent.common.feature.sheet

import android.os.Parcel
import android.os.Parcelable

class MRTDialogSheet(
    override val request: MRTDialogSheetRequest,
    override val ui: MRTDialogSheetUI
) : MRTBaseSheet<MRTDialogSheetRequest, MRTDialogSheetUI>() {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        request.writeToParcel(dest, flags)
        ui.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MRTDialogSheet> {
        /**
         * Reads the request first, then the UI, matching writeToParcel; neither part has a length
         * prefix, so each must consume exactly what it wrote.
         */
        override fun createFromParcel(parcel: Parcel): MRTDialogSheet {
            return MRTDialogSheet(
                MRTDialogSheetRequest.createFromParcel(parcel),
                MRTDialogSheetUI.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<MRTDialogSheet?> {
            return arrayOfNulls(size)
        }
    }
}
