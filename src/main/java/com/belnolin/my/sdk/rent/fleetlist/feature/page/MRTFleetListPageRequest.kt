/*
 * Carries the optional order id that requests the fleet list page, and stores it in a Parcel as
 * one string.
 */
package com.belnolin.my.sdk.rent.fleetlist.feature.page

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.page.MRTPageRequest

data class MRTFleetListPageRequest(
    val orderId: String?,
) : MRTPageRequest {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null and readString in the Creator gives null back, so a missing
        // order id comes back as null.
        dest.writeString(orderId)
    }

    class Creator : Parcelable.Creator<MRTFleetListPageRequest> {
        override fun createFromParcel(parcel: Parcel) = MRTFleetListPageRequest(
            orderId = parcel.readString(),
        )

        override fun newArray(size: Int) = arrayOfNulls<MRTFleetListPageRequest?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MRTFleetListPageRequest> = MRTFleetListPageRequest.Creator()
    }
}
