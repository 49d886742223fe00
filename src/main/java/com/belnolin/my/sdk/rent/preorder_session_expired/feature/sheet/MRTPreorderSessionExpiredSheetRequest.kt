/*
 * Wraps a confirmation sheet request so it can be passed as its own sheet request type. It adds no
 * fields, so its parcel form is exactly the wrapped request's bytes. Reading it back rebuilds the
 * wrapped request through the confirmation request's CREATOR.
 */
package com.belnolin.my.sdk.rent.preorder_session_expired.feature.sheet

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.sheet.MRTConfirmationSheetRequest
import com.belnolin.my.sdk.rent.common.feature.sheet.MRTSheetRequest

data class MRTPreorderSessionExpiredSheetRequest(
    var parent: MRTConfirmationSheetRequest
) : MRTSheetRequest {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes nothing of its own, so createFromParcel must read these bytes with
        // MRTConfirmationSheetRequest.CREATOR and nothing else.
        parent.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTPreorderSessionExpiredSheetRequest> {

            override fun createFromParcel(source: Parcel): MRTPreorderSessionExpiredSheetRequest {
                return MRTPreorderSessionExpiredSheetRequest(
                    parent = MRTConfirmationSheetRequest.CREATOR.createFromParcel(source)
                )
            }

            override fun newArray(size: Int): Array<MRTPreorderSessionExpiredSheetRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
