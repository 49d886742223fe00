/*
 * Identifies a confirmation page request by its requestId and parcels it as that one string, the
 * same layout the header uses for its title.
 */
package com.belnolin.my.sdk.rent.confirmation.feature.page

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.page.MRTPageRequest

data class MRTConfirmationPageRequest(val requestId: String) : MRTPageRequest {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(requestId)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MRTConfirmationPageRequest>

        init {
            CREATOR = object : Parcelable.Creator<MRTConfirmationPageRequest> {

                override fun createFromParcel(parcel: Parcel): MRTConfirmationPageRequest {
                    // Reads exactly one string to match writeToParcel. The !! turns a null read
                    // into a NullPointerException instead of a request with a null id.
                    return MRTConfirmationPageRequest(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<MRTConfirmationPageRequest?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
