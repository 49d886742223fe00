/*
 * Intercepts every link navigation in a WebView, passes http and https URLs to a callback, and
 * stops the WebView from loading any URL itself.
 */
package com.zalnelin.bluebird.ui.pages.promodetailv2

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class PromoDetailV2WebViewClient(private val onValidUrl: (Uri) -> Unit) : WebViewClient() {
  override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
    // A null request produces the string "null", which matches neither scheme.
    val url = request?.url.toString()

    if (url.startsWith("http://") || url.startsWith("https://")) {
      onValidUrl(Uri.parse(url))
    }
    // Returning true blocks every URL, so links with other schemes are dropped silently.
    return true
  }
}
