/*
 * Holds the options the loyalty WebView screen opens with. @Parcelize lets it travel in a
 * navigation Bundle.
 */
package com.zalnelin.bluebird.ui.pages.webviewloyalty

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WebViewLoyaltyParam(
        var isTouchable: Boolean = true,
        val parentUrl: String,
        var pathUrlAdditonal: String?,
        var isUseLoading: Boolean = true,
        val isDialogMode: Boolean = false,
        var method: String = "GET",
        val isFromNotification: Boolean = false,
        val eventName: String?
) : Parcelable
