/*
 * Combines the content widget's UI part (url, loading text) with its data part (loading flag) into
 * one parcelable MRTWidget.
 */
package com.belnolin.my.sdk.rent.webview.feature.widgets

import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidget

import kotlinx.parcelize.Parcelize

/**
 * WebView Content Widget (Parcelable)
 */
@Parcelize
data class MRTWebViewWidget(
    override val ui: MRTWebViewWidgetUI,
    override val data: MRTWebViewWidgetData
) : MRTWidget<MRTWebViewWidgetUI, MRTWebViewWidgetData>(), Parcelable {
    companion object
}
