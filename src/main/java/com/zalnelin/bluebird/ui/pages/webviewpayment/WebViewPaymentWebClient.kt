/*
 * Drives a payment WebView and turns its load events into the callbacks given at construction. The
 * client loads every navigation itself, and once a URL contains finishUrl it stops and hands that
 * URL to onFinish instead. The error callbacks set isError and onPageFinished reads it, so a page
 * whose main frame failed ends in onError rather than onPageFinished. onPageStarted resets the
 * flag for the next load.
 */
package com.zalnelin.bluebird.ui.pages.webviewpayment

import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import timber.log.Timber

open class WebViewPaymentWebClient(
  private val onPageStarted: () -> Unit,
  private val onPageFinished: () -> Unit,
  private val onError: (msg: String) -> Unit,
  private val finishUrl: String?,
  private val onFinish: ((url: String) -> Unit)? = null
) : WebViewClient() {
  var isError: Boolean = false
  /**
   * Holds the last URL seen by shouldOverrideUrlLoading, including the one that matched finishUrl.
   */
  var paramsUrl: String = ""
  override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
    if (finishUrl.isNullOrBlank()) {
      url?.let { view?.loadUrl(it) }
    } else {
      // Matching is a case-insensitive substring test: with finishUrl "return", a URL ending in
      // "Return?status=ok" matches and is not loaded.
      if (url.orEmpty().contains(finishUrl, true)) {
        paramsUrl = url ?: ""
        onFinish?.invoke(url ?: "")
        return true
      }
      url?.let {
        paramsUrl = it
        view?.loadUrl(it)
      }
    }
    // Returning true on every path tells the WebView that the client has handled the navigation,
    // so pages load only through the loadUrl calls above.
    return true
  }

  override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
    isError = false
    // The cache, history and form data are wiped at both the start and the finish of every page
    // load.
    clear(view)
    onPageStarted.invoke()
  }

  override fun onPageFinished(view: WebView?, url: String?) {
    if (!isError) {
      onPageFinished.invoke()
    } else {
      onError("Unknown error")
    }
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
    error: WebResourceError?
  ) {
    // Failures of subresources are ignored, and a null request is treated as a main-frame request.
    if (request != null && !request.isForMainFrame) return
    error?.description?.toString()?.let { onError(it) } ?: onError("Unknown error")
    isError = true
  }

  // ignore 404 errors on GET requests for image urls
  override fun onReceivedHttpError(
    view: WebView?,
    request: WebResourceRequest?,
    response: WebResourceResponse?
  ) {
    // HTTP errors on requests that are not for the main frame fall through without any callback.
    if (request != null && request.isForMainFrame) {
      val urlPath = request.url?.path
      val ignoreImageUrls = listOf(".jpg", ".jpeg", ".png", ".ico")

      if (response != null && response.statusCode == 404 && request.method == "GET" && urlPath != null) {
        if (ignoreImageUrls.any { urlPath.endsWith(it, true) }) {
          Timber.w("404 error on GET image url $urlPath")
          isError = false
          return
        }
      }
      response?.reasonPhrase?.let { onError(it) } ?: onError("Unknown error")
      isError = true
    }
  }

  override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
    // cancel stops the load instead of continuing past the certificate error, and the page is then
    // reported as failed.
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
