/*
 * Holds what the create-order page returns: an optional error text for a toast and an optional
 * request for the session-expired sheet. The nullable sheet is written behind an int flag so that
 * reading knows whether a nested object follows.
 */
package com.belnolin.my.sdk.rent.create_order.feature.page

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.page.MRTPageRequest
import com.belnolin.my.sdk.rent.preorder_session_expired.feature.sheet.MRTPreorderSessionExpiredSheetRequest

data class MRTCreateOrderPageResult(
    val toastError: String?,
    val sheetRequest: MRTPreorderSessionExpiredSheetRequest?
) : MRTPageRequest {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(toastError)
        // Writes 1 and then the sheet when one is present, otherwise only 0.
        sheetRequest?.let {
            dest.writeInt(1)
            sheetRequest.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<MRTCreateOrderPageResult> {
        /**
         * The flag is read after the string, and the sheet's creator runs only when the flag is
         * non-zero.
         */
        override fun createFromParcel(parcel: Parcel) = MRTCreateOrderPageResult(
            toastError = parcel.readString(),
            sheetRequest = if (parcel.readInt() == 0) null else MRTPreorderSessionExpiredSheetRequest.CREATOR.createFromParcel(parcel),
        )

        override fun newArray(size: Int): Array<MRTCreateOrderPageResult?> {
            return arrayOfNulls(size)
        }
    }
}
