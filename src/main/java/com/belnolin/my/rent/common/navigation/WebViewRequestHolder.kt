package com.belnolin.my.rent.common.navigation

import com.belnolin.my.sdk.rent.webview.feature.page.MRTWebViewPageRequest

/**
 * Singleton to hold the WebView request parameters for passing between composables.
 */
internal object WebViewRequestHolder {
    /**
     * This is a single slot, and the last set wins.
     */
    private var request: MRTWebViewPageRequest? = null

    fun set(request: MRTWebViewPageRequest?) {
        this.request = request
    }

    fun get(): MRTWebViewPageRequest? {
        val result = request
        // Reads are one-shot, so a second get returns null.
        request = null // Clear after retrieval
        return result
    }
}
