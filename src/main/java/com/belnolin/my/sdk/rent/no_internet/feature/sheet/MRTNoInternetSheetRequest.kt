/*
 * Wraps a confirmation sheet request so it can travel as a Parcelable sheet request, delegating
 * all parceling to the wrapped parent. Writing calls the parent's writeToParcel and reading
 * rebuilds the parent through its CREATOR, so both sides share the parent's exact layout.
 */
package com.belnolin.my.sdk.rent.no_internet.feature.sheet

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.sheet.MRTConfirmationSheetRequest
import com.belnolin.my.sdk.rent.common.feature.sheet.MRTSheetRequest

data class MRTNoInternetSheetRequest(
    var parent: MRTConfirmationSheetRequest,
) : MRTSheetRequest {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTNoInternetSheetRequest> = Creator()
    }

    class Creator : Parcelable.Creator<MRTNoInternetSheetRequest> {
        override fun createFromParcel(parcel: Parcel): MRTNoInternetSheetRequest {
            val parent = MRTConfirmationSheetRequest.CREATOR.createFromParcel(parcel)
            return MRTNoInternetSheetRequest(parent)
        }

        override fun newArray(size: Int): Array<MRTNoInternetSheetRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        parent.writeToParcel(dest, flags)
    }
}
