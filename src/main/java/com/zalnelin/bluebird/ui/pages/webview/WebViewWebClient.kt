/*
 * Turns WebView navigation and load events into caller callbacks. Only http and https links load
 * in the same view, other schemes go to onIntentSchemeDetected, and a URL containing finishUrl
 * ends the flow through onFinish. The error handlers set a private isError flag, onPageStarted
 * clears it, and onPageFinished reads it to choose between success and error. Cache, history and
 * form data are cleared when each page starts and when it finishes.
 */
package com.zalnelin.bluebird.ui.pages.webview

import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import timber.log.Timber

open class WebViewWebClient(
    private val onPageStarted: () -> Unit,
    private val onPageFinished: () -> Unit,
    private val onError: (String) -> Unit,
    private val finishUrl: String? = null,
    private val onFinish: ((String) -> Unit)? = null,
    private val onIntentSchemeDetected: (String) -> Unit = {},
    private val onLinkClicked: (String) -> Unit = {},
) : WebViewClient() {

    companion object {}

    private var isError = false
    var paramsUrl = ""

    // Always returns true, so the WebView never navigates by itself; accepted links are loaded
    // here with loadUrl.
    override fun shouldOverrideUrlLoading(view: WebView?, paramsUrl: String?): Boolean {
        if (!paramsUrl.isNullOrEmpty()) {
            onLinkClicked(paramsUrl)
        }

        val isInternalBrowserAllowed = paramsUrl?.startsWith("https://") ==
                true || paramsUrl?.startsWith("http://") == true

        if (!isInternalBrowserAllowed) {
            // A null URL is passed on as an empty string.
            onIntentSchemeDetected(paramsUrl ?: "")
            return true
        }

        return if (!finishUrl.isNullOrBlank()) {
            if (paramsUrl.orEmpty().contains(finishUrl, true)) {
                this.paramsUrl = paramsUrl.orEmpty()
                onFinish?.invoke(paramsUrl ?: "")
                true
            } else {
                paramsUrl?.let {
                    this.paramsUrl = it
                    view?.loadUrl(it)
                }
                true
            }
        } else {
            paramsUrl?.let {
                view?.loadUrl(it)
            }
            true
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        isError = false
        clear(view)
        onPageStarted()
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        // After an error handler has already sent its own message, onError is called a second time
        // with "Unknown error".
        if (!isError) onPageFinished() else onError("Unknown error")
        clear(view)
        isError = false
    }

    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?
    ) {
        onError("Unknown error")
        isError = true
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        e: WebResourceError?
    ) {
        // Subresource failures are ignored, but a null request is treated as the main frame.
        if (request != null && !request.isForMainFrame) return
        e?.description?.toString()?.let { onError(it) } ?: onError("Unknown error")
        isError = true
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        response: WebResourceResponse?
    ) {
        // Unlike the other error overload, this one ignores a null request.
        if (request == null || !request.isForMainFrame) return
        val url = request.url
        val path = url?.path
        val imagePattern = listOf(".jpg", ".jpeg", ".png", ".ico")
        // A missing image on the main frame is logged but not reported as a page error
        val isNotErrorGETImage =
            response?.statusCode == 404 && request.method == "GET" && path != null &&
                    imagePattern.any {
                        path.endsWith(it, true)
                    }
        // For example, a GET for "/logo.PNG" that returns 404 matches, because the suffix check
        // ignores case, so it is only logged.
        if (isNotErrorGETImage) {
            Timber.w("404 error on GET image url $path")
            isError = false
            return
        }

        response?.reasonPhrase?.let { onError(it) } ?: onError("Unknown error")
        isError = true
    }

    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, e: SslError?) {
        // Cancelling stops the load instead of continuing past the certificate error.
        handler?.cancel()
        onError("SSL Exception")
        isError = true
    }

    fun clear(view: WebView?) {
        view?.clearCache(true)
        view?.clearHistory()
        view?.clearFormData()
    }
}
