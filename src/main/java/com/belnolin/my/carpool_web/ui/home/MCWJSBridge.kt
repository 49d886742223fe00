package com.belnolin.my.carpool_web.ui.home

import android.webkit.JavascriptInterface

/**
 * JavaScript Bridge for communication between WebView and Kotlin.
 */
class MCWJSBridge(
    private val viewModel: MCWHomeViewModel,
    navigateBack: () -> Unit,
    onOpenContactCallback: (String, String) -> Unit
) {
    // Keep a strong reference so the callback stays available for back requests from the page.
    private val navigateBackCallback: () -> Unit = navigateBack

    private val openContactCallback: (String, String) -> Unit = onOpenContactCallback

    /**
     * Called from JavaScript when WebContent has finished initializing.
     */
    @JavascriptInterface
    fun onReady(data: String) {
        // The data argument is not used.
        viewModel.onWebReady()
    }

    /**
     * Called from JavaScript when back button is pressed.
     */
    @JavascriptInterface
    fun onBack() {
        viewModel.onBackClick(navigateBackCallback)
    }

    /**
     * Called from JavaScript to open a contact (WhatsApp or dialer);
     * handled by the view model with the open-contact callback.
     */
    @JavascriptInterface
    fun openContact(paramsJson: String) {
        // The JSON is passed through unparsed; the view model reads it and calls the callback.
        viewModel.onOpenContact(paramsJson, openContactCallback)
    }
}
