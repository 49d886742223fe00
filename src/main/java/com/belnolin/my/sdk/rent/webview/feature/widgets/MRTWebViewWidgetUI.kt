/*
 * Holds the url to show and the text shown while loading; loadingText defaults to "Loading...",
 * matching what buildWebViewWidget passes.
 */
package com.belnolin.my.sdk.rent.webview.feature.widgets

import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

import kotlinx.parcelize.Parcelize

/**
 * UI of the WebView content widget (Parcelable)
 */
@Parcelize
data class MRTWebViewWidgetUI(
    val url: String,
    val loadingText: String = "Loading..."
) : MRTWidgetUI, Parcelable {
    companion object
}
