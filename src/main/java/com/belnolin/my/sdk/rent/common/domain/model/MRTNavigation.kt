/*
 * Carries a navigation target, a content string and WebView options, and writes them into a Parcel
 * by hand. The order is the target's enum name, then content, then the two WebView strings. The
 * creator reads them back in that same order and hands the nested part to
 * MRTNavigationWebView.CREATOR, so any change to one side must be made on the other.
 */
package com.belnolin.my.sdk.rent.common.domain.model

import android.os.Parcel
import android.os.Parcelable

import com.belnolin.my.sdk.rent.webview.feature.page.MRTWebViewPageRequest

/**
 * Model for navigation
 */
data class MRTNavigation(
    val target: MRTNavigationTarget,
    val content: String,
    val webview: MRTNavigationWebView = MRTNavigationWebView(),
) : Parcelable {
    /**
     * Built fresh on every read from the toolbar title and the content; buttonText is not passed
     * on.
     */
    val webViewPageRequest: MRTWebViewPageRequest
        get() = MRTWebViewPageRequest(
            webview.toolbarTitle,
            content,
        )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The enum name is written here, not its type string, because the creator restores it with
        // valueOf, which throws on a name it does not know.
        dest.writeString(target.name)
        dest.writeString(content)
        webview.writeToParcel(dest, flags)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MRTNavigation> = object : Parcelable.Creator<MRTNavigation> {
            override fun createFromParcel(parcel: Parcel): MRTNavigation {
                return MRTNavigation(
                    target = MRTNavigationTarget.valueOf(parcel.readString()!!),
                    content = parcel.readString()!!,
                    webview = MRTNavigationWebView.CREATOR.createFromParcel(parcel),
                )
            }

            override fun newArray(size: Int): Array<MRTNavigation?> = arrayOfNulls(size)
        }
    }
}
