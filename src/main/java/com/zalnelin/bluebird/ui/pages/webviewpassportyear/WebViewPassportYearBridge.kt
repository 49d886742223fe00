package com.zalnelin.bluebird.ui.pages.webviewpassportyear

import android.content.Context
import android.webkit.JavascriptInterface

/**
 * This bridge is used to communicate with the JavaScript code of the web page.
 */
class WebViewPassportYearBridge(
    private val viewModel: WebViewPassportYearViewModel,
    private val context: Context
) {

    /**
     * Post the closeButtonClickedLiveData.
     */
    @JavascriptInterface
    fun closeWebApp(result: String) {
        // JavaScript interface calls arrive on a WebView background thread, so every method here
        // uses postValue rather than setting the value directly.
        viewModel.closeButtonClickedLiveData.postValue(result)
    }

    /**
     * Post the shareButtonClickedLiveData.
     */
    @JavascriptInterface
    fun callbackImageHandler(result: String) {
        viewModel.shareButtonClickedLiveData.postValue(result)
    }

    /**
     * Post the getRecapDataLiveData.
     */
    @JavascriptInterface
    fun getRecapData(result: String) {
        viewModel.getRecapDataLiveData.postValue(result)
    }
}
