/*
 * Holds the toolbar title and back icon name; backIcon defaults to "ic_back", the same value
 * buildToolbarWidget passes.
 */
package com.belnolin.my.sdk.rent.webview.feature.widgets

import android.os.Parcelable

import com.belnolin.my.sdk.rent.common.feature.widgets.MRTWidgetUI

import kotlinx.parcelize.Parcelize

@Parcelize
data class MRTWebViewToolbarWidgetUI (
    val title: String,
    val backIcon: String = "ic_back"
) : MRTWidgetUI, Parcelable {
    companion object
}
