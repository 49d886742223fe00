package com.belnolin.my.sdk.rent.webview.feature.widgets

import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetData

import kotlinx.parcelize.Parcelize

/**
 * Data of the toolbar widget for WebView (Parcelable)
 */
@Parcelize
data class MRTWebViewToolbarWidgetData(
    val showBackButton: Boolean = true
) : MRTWidgetData, Parcelable {
    /**
     * The empty companion is a hook for extensions. The default of true matches what the mapper
     * sets.
     */
    companion object
}
