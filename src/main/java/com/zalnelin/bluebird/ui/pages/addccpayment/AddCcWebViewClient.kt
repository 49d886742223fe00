/*
 * Watches WebView navigation during card entry. A URL containing the form-input success marker is
 * passed whole to onFormInputSuccess, and one containing the OTP marker triggers onOtpSuccess;
 * both are consumed. Other URLs go to WebViewWebClient.
 */
package com.zalnelin.bluebird.ui.pages.addccpayment

import android.webkit.WebView
import com.zalnelin.bluebird.ui.pages.webview.WebViewWebClient

class AddCcWebViewClient(
    onPageStarted: () -> Unit,
    onPageFinished: () -> Unit,
    onError: (String) -> Unit,
    private val getFormInputSuccessUrlVerifyingString: () -> String,
    private val getOtpSuccessUrlVerifyingString: () -> String,
    private val onFormInputSuccess: (String) -> Unit,
    private val onOtpSuccess: () -> Unit
) : WebViewWebClient(
    onPageStarted = onPageStarted,
    onPageFinished = onPageFinished,
    onError = onError
) {

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        url: String?
    ): Boolean {
        // Markers are read on every call and the form check runs first, so a URL matching both
        // triggers only onFormInputSuccess.
        if (url != null && url.contains(getFormInputSuccessUrlVerifyingString())) {
            onFormInputSuccess.invoke(url)
            return true
        }
        if (url != null && url.contains(getOtpSuccessUrlVerifyingString())) {
            onOtpSuccess.invoke()
            return true
        }
        return super.shouldOverrideUrlLoading(view, url)
    }
}
