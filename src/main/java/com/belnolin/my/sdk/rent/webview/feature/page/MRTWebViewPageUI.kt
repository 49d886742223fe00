/*
 * Bundles the page's toolbar and web view widgets and parcels them by hand, toolbar first and then
 * web view.
 */
package com.belnolin.my.sdk.rent.webview.feature.page

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.rent.common.feature.page.MRTPageUI
import com.belnolin.my.sdk.rent.webview.feature.widgets.MRTWebViewToolbarWidget
import com.belnolin.my.sdk.rent.webview.feature.widgets.MRTWebViewWidget

data class MRTWebViewPageUI(
    val toolbar: MRTWebViewToolbarWidget,
    val webView: MRTWebViewWidget
) : MRTPageUI {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        toolbar.writeToParcel(dest, flags)
        webView.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MRTWebViewPageUI> {
            // The widget creators come from parcelableCreator, which finds each widget type's
            // CREATOR field. They must read in the same order that writeToParcel writes, or the
            // web view would read the toolbar's bytes.
            override fun createFromParcel(source: Parcel) = MRTWebViewPageUI(
                parcelableCreator<MRTWebViewToolbarWidget>().createFromParcel(source), parcelableCreator<MRTWebViewWidget>().createFromParcel(source)
            )

            override fun newArray(size: Int) = arrayOfNulls<MRTWebViewPageUI>(size)
        }
    }
}
