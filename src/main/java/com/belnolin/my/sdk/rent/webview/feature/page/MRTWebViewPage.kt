/*
 * Makes the web view page parcelable by hand. writeToParcel writes the request and then the UI
 * into one parcel, and CREATOR reads them back in that same order, so the two orders must stay
 * matched.
 */
package com.belnolin.my.sdk.rent.webview.feature.page

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.page.MRTBasePage

data class MRTWebViewPage(
    override val request: MRTWebViewPageRequest,
    override val ui: MRTWebViewPageUI
) : MRTBasePage<MRTWebViewPageRequest, MRTWebViewPageUI>() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        request.writeToParcel(dest, flags)
        ui.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTWebViewPage> {
            // Reading works only if each part's creator consumes exactly what its own
            // writeToParcel wrote.
            override fun createFromParcel(source: Parcel) =
                MRTWebViewPage(MRTWebViewPageRequest.CREATOR.createFromParcel(source), MRTWebViewPageUI.CREATOR.createFromParcel(source))

            override fun newArray(size: Int) = arrayOfNulls<MRTWebViewPage>(size)
        }

    }
}
