/*
 * Combines the toolbar's UI part and data part into one parcelable widget, filling the ui and data
 * members declared by MRTWidget.
 */
package com.belnolin.my.sdk.rent.webview.feature.widgets

import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

import kotlinx.parcelize.Parcelize

/**
 * Toolbar Widget for WebView (Parcelable)
 */
@Parcelize
data class MRTWebViewToolbarWidget(
    override val ui: MRTWebViewToolbarWidgetUI,
    override val data: MRTWebViewToolbarWidgetData
) : MRTWidget<MRTWebViewToolbarWidgetUI, MRTWebViewToolbarWidgetData>(), Parcelable {
    companion object
}
