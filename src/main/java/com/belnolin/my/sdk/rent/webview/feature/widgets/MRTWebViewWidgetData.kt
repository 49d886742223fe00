package com.belnolin.my.sdk.rent.webview.feature.widgets

import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

import kotlinx.parcelize.Parcelize

/**
 * Data of the WebView content widget (Parcelable)
 */
@Parcelize
data class MRTWebViewWidgetData(
    val isLoading: Boolean = true
) : MRTWidgetData, Parcelable {
    /**
     * The empty companion is a hook for extensions. Here isLoading defaults to true, as in the
     * mapper.
     */
    companion object
}
