package com.zalnelin.bluebird.ui.pages.schoolbuslivetracking

import android.content.Intent
import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Web client of the school bus live-tracking map. http and https pages load in the WebView; any
 * other scheme is handed to the app that handles it, then onStartSchemeIntent runs. onFetch, when
 * not blank, is a script run on each finished page.
 */
class SBSWebViewWebClient(
    private val onStart: () -> Unit,
    private val onLoad: () -> Unit,
    private val onError: () -> Unit,
    private val onFetch: String,
    private val onStartSchemeIntent: () -> Unit
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val url = request?.url ?: return false
        if (url.scheme == "http" || url.scheme == "https") return false
        runCatching { view?.context?.startActivity(Intent(Intent.ACTION_VIEW, url)) }
        onStartSchemeIntent()
        return true
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        onStart()
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        if (onFetch.isNotBlank()) view?.evaluateJavascript(onFetch, null)
        onLoad()
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        // Only the page itself failing ends the loading state; a failed image or script does not.
        if (request?.isForMainFrame == true) onError()
    }
}
