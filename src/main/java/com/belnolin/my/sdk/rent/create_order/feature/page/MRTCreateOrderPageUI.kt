/*
 * Wraps the page body as the UI part of the create-order page and parcels only the body, so its
 * layout matches the body's.
 */
package com.belnolin.my.sdk.rent.create_order.feature.page

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.page.MRTPageUI

data class MRTCreateOrderPageUI(
    val body: MRTCreateOrderPageBody
) : MRTPageUI {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        body.writeToParcel(dest, flags)
    }

    /**
     * The companion object itself is the creator, so Kotlin emits a static CREATOR field without
     * an explicit JvmField.
     */
    companion object CREATOR : Parcelable.Creator<MRTCreateOrderPageUI> {
        override fun createFromParcel(parcel: Parcel) = MRTCreateOrderPageUI(
            body = MRTCreateOrderPageBody.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<MRTCreateOrderPageUI?> {
            return arrayOfNulls(size)
        }
    }
}
