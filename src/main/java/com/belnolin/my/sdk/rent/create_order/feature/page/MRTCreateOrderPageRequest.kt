/*
 * Carries the session id and an optional image URL for the create-order page, written as two
 * strings in a fixed order.
 */
package com.belnolin.my.sdk.rent.create_order.feature.page

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.page.MRTPageRequest

data class MRTCreateOrderPageRequest(
    val sessionId: String,
    val imageUrl: String? = null,
) : MRTPageRequest {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sessionId)
        dest.writeString(imageUrl)
    }

    companion object CREATOR : Parcelable.Creator<MRTCreateOrderPageRequest> {
        /**
         * sessionId is asserted non-null on read, so a parcel with null in the first string slot
         * throws, while imageUrl may come back null.
         */
        override fun createFromParcel(parcel: Parcel) = MRTCreateOrderPageRequest(
            sessionId = parcel.readString()!!,
            imageUrl = parcel.readString()
        )

        override fun newArray(size: Int): Array<MRTCreateOrderPageRequest?> {
            return arrayOfNulls(size)
        }
    }
}
