/*
 * Exposes methods that JavaScript in a WebView page can call, and turns each call into a LiveData
 * post on WebViewLoyaltyViewModel for the screen to observe. Most calls ignore their string
 * argument and only post true as a signal. The token callback forwards the raw string, and
 * share-reward decodes it into a request object first.
 */
package com.zalnelin.bluebird.ui.pages.webviewloyalty

import android.content.Context
import android.webkit.JavascriptInterface
import com.zalnelin.bluebird.data.loyalty.request.LoyaltyMicrositeShareRewardRequest

class WebViewLoyaltyBridge(
    private val viewModel: WebViewLoyaltyViewModel,
    private val context: Context
) {
    /**
     * WebView runs JavaScript interface methods on a background thread rather than the main
     * thread, so every method here uses postValue instead of setValue.
     */
    @JavascriptInterface
    fun loyaltyMicrositeCallbackHandler(dataEncoded: String) {
        viewModel.tokenExpiredLiveData.postValue(dataEncoded)
    }

    @JavascriptInterface
    fun closeMicrosite(dataEncoded: String) {
        viewModel.closeMicrositeLiveData.postValue(true)
    }

    @JavascriptInterface
    fun moreInfo(dataEncoded: String) {
        viewModel.moreInfoLiveData.postValue(true)
    }

    @JavascriptInterface
    fun helpCenter(dataEncoded: String) {
        viewModel.helpCenterLiveData.postValue(true)
    }

    @JavascriptInterface
    fun reloadWebview(dataEncoded: String) {
        viewModel.reloadWebviewLiveData.postValue(true)
    }

    @JavascriptInterface
    fun loyaltyMicrositeShareReward(dataEncoded: String) {
        try {
            val result =
                viewModel.decodePayloadJSBridge(
                    dataEncoded,
                    LoyaltyMicrositeShareRewardRequest::class.java
                ) as LoyaltyMicrositeShareRewardRequest?
            result?.let {
                viewModel.shareRewardLiveData.postValue(result)
            }
        } catch (e: Exception) {
            // Payloads that cannot be decoded are ignored
        }
    }
}
