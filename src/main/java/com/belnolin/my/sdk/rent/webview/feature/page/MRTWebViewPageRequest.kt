/*
 * Carries the toolbar title and URL that the web view page is built from, and parcels both as
 * strings in a fixed order.
 */
package com.belnolin.my.sdk.rent.webview.feature.page

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.page.MRTPageRequest

data class MRTWebViewPageRequest(
    val toolbarTitle: String = "",
    val url: String = "",
) : MRTPageRequest {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(toolbarTitle)
        dest.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTWebViewPageRequest> {
            // Reads the two strings in the order they were written; the !! throws if the parcel
            // yields null at either position.
            override fun createFromParcel(source: Parcel) = MRTWebViewPageRequest(
                source.readString()!!, source.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<MRTWebViewPageRequest>(size)
        }
    }
}
