/*
 * Receives calls from the page's JavaScript and hands each one to a view-model LiveData that
 * observers react to.
 */
package com.zalnelin.bluebird.ui.pages.webviewgamification

import android.content.Context
import android.webkit.JavascriptInterface

class WebViewGamificationBridge(
    private val viewModel: WebViewGamificationViewModel,
    private val context: Context
) {
    @JavascriptInterface
    fun callbackHandler(result: String) {
        // The result text is ignored, so any call signals token expiry.
        viewModel.tokenExpiredLiveData.postAction()
    }

    @JavascriptInterface
    fun copyButtonClicked(promoCode: String) {
        viewModel.copyButtonClickedLiveData.postValue(promoCode)
    }
}
