/*
 * Receives calls from web page JavaScript and hands each string argument unchanged to a matching
 * LiveData on the view model, so that observers react on the main thread.
 */
package com.zalnelin.bluebird.ui.pages.webviewmarketingcustom

import android.content.Context
import android.webkit.JavascriptInterface

class WebViewMarketingCustomBridge(val viewModel: WebViewMarketingCustomViewModel, val context: Context) {

    @JavascriptInterface
    fun callbackHandler(result: String) {
        // postValue is used because these calls arrive off the main thread; several posts before
        // dispatch deliver only the last value.
        viewModel.tokenExpiredLiveData.postValue(result)
    }

    @JavascriptInterface
    fun copyButtonClicked(promoCode: String) {
        viewModel.copyButtonClickedLiveData.postValue(promoCode)
    }

    @JavascriptInterface
    fun closeWebApp(result: String) {
        viewModel.closeWebAppLiveData.postValue(result)
    }

    @JavascriptInterface
    fun callbackImageHandler(result: String) {
        viewModel.shareImageLiveData.postValue(result)
    }

    @JavascriptInterface
    fun getRecapData(result: String) {
        viewModel.getRecapDataLiveData.postValue(result)
    }
}
