/*
 * Stops the WebView from following links itself: http and https links are opened with an
 * ACTION_VIEW intent started from the fragment instead.
 */
package com.zalnelin.bluebird.ui.pages.subscriptiondetail

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.zalnelin.bluebird.utils.extension.useContext

class TncWebViewClient(private val fragment: SubscriptionDetailFragment) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // A null request turns into the text "null", which fails both prefix checks.
        val stringUrl = request?.url.toString()
        if (stringUrl.startsWith("http://") || stringUrl.startsWith("https://")) {
            fragment.useContext {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(stringUrl))
                fragment.startActivity(intent)
            }

            return true
        }
        // Other schemes also return true, so the WebView loads nothing for them.
        return true
    }
}
