/*
 * Renders a full-screen WebView in a Compose Box and lets a view model drive the loading and error
 * overlays drawn on top of it. On first composition the payload goes to viewModel.initPage. After
 * that, the WebView client reports page start, finish and main-frame failures back to the view
 * model, whose collected pageState picks which overlay is drawn. The WebView stays in composition
 * and only turns transparent while an error widget exists, so the view is not rebuilt on retry. A
 * JSBridge object gives page script back and open-contact calls, and the contact callback turns a
 * phone string into a WhatsApp or dialer intent.
 */
package com.belnolin.my.carpool_web.ui.home

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.net.http.SslError
import android.util.Log
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView

import com.belnolin.my.carpool_web.ui.home.components.MCWHomeErrorContent
import com.belnolin.my.carpool_web.ui.home.components.MCWHomeLoadingContent
import com.belnolin.my.sdk.carpool_web.home.feature.page.MCWHomePage

@Composable
fun MCWHomeScreen(
    payload: String = "",
    onNavigateBack: () -> Unit,
    viewModel: MCWHomeViewModel
) {

    // Recomposes on each new page the view model emits; while the value is null, neither overlay
    // is drawn and only the WebView and status bar strip show.
    val pageState by viewModel.pageState.collectAsState()
    val context = LocalContext.current


    // Keyed on Unit, so it runs once when the screen enters composition and not on recomposition;
    // a later change to payload is not sent to initPage again.
    LaunchedEffect(Unit) {
        Log.d("MCWHomeViewModel", "MCWHomeScreen: $payload")
        viewModel.initPage(payload)
    }


    // The navigation bar inset is applied to the whole Box, but the status bar inset is applied
    // separately, to the WebView padding and to the coloured Spacer below.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .windowInsetsPadding(WindowInsets.navigationBars),
        contentAlignment = Alignment.TopStart
    ) {
        // Read at this level so the WebView alpha below is recomputed whenever the error widget
        // appears or clears.
        val errorWidget = pageState?.ui?.errorWidget
        // WebView - always kept in composition, hidden while an error is shown
        AndroidView(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .alpha(if (errorWidget != null) 0f else 1f),

            factory = {
                WebView(context).apply {
                    // Layout params for full screen
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )

                    // WebView settings
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                    settings.loadWithOverviewMode = true
                    settings.useWideViewPort = true
                    settings.setSupportZoom(false)
                    settings.builtInZoomControls = false
                    // Append app identifier to User-Agent so the web page can detect the app
                    settings.userAgentString = settings.userAgentString + " MyBBApp/Android"

                    // Each callback below maps a WebView lifecycle event onto one view model
                    // method, so the view model is the single place that decides what pageState
                    // shows.
                    webViewClient = object : WebViewClient() {
                        // Custom WebViewClient to catch errors
                        override fun onPageStarted(
                            view: WebView?,
                            url: String?,
                            favicon: Bitmap?
                        ) {
                            super.onPageStarted(view, url, favicon)
                            // Runs on every navigation, including reloads from a retry, so each
                            // new load goes back to the loading state.
                            viewModel.onWebViewLoading()
                        }

                        // Content is loaded - only hide loading if no error occurred
                        override fun onPageFinished(view: WebView?, url: String?) {
                            super.onPageFinished(view, url)
                            // onPageFinished is also called after a failed load, so without this
                            // check the finish handler could clear the error overlay that
                            // onReceivedError had just set.
                            if (!viewModel.hasError()) {
                                viewModel.onWebViewPageFinished()
                            }
                            // Defines window.onBack again after each page load as a wrapper that
                            // calls JSBridge.onBack only if the bridge and its method exist; the
                            // result callback is null because nothing is read back.
                            view?.evaluateJavascript(
                                """
                                (function() {
                                    window.onBack = function() {
                                        if (window.JSBridge && typeof window.JSBridge.onBack === 'function') {
                                            window.JSBridge.onBack();
                                        }
                                    };
                                })();
                                """.trimIndent(),
                                null
                            )
                        }

                        // Main frame error occurred
                        override fun onReceivedError(
                            view: WebView?,
                            request: WebResourceRequest?,
                            error: WebResourceError?
                        ) {
                            super.onReceivedError(view, request, error)
                            // Failures of subresources such as images or scripts are ignored, and
                            // only a failure of the main document reaches the view model; a
                            // missing error object is reported as code -1.
                            if (request?.isForMainFrame == true) {
                                val code = error?.errorCode ?: -1
                                val message = error?.description?.toString() ?: "Unknown error"
                                viewModel.onWebViewLoadError(code, message)
                            }
                        }

                        // HTTP error from server (4xx, 5xx)
                        override fun onReceivedHttpError(
                            view: WebView?,
                            request: WebResourceRequest?,
                            errorResponse: WebResourceResponse?
                        ) {
                            super.onReceivedHttpError(view, request, errorResponse)
                            if (request?.isForMainFrame == true) {
                                // A missing response gives code 0; for example, a 404 on the main
                                // document reports code 404 with the message "HTTP Error: 404".
                                val code = errorResponse?.statusCode ?: 0
                                viewModel.onWebViewLoadError(code, "HTTP Error: $code")
                            }
                        }

                        // SSL error - cancel loading and show error
                        override fun onReceivedSslError(
                            view: WebView?,
                            handler: SslErrorHandler?,
                            error: SslError?
                        ) {
                            // Cancelling rejects the certificate and stops that load. Unlike the
                            // two handlers above, this one does not check isForMainFrame, so any
                            // SSL error shows the error state.
                            handler?.cancel()
                            viewModel.onWebViewLoadError(-1, "SSL Certificate Error")
                        }
                    }

                    // Registered under the name "JSBridge", which is the name the injected onBack
                    // script looks for on window.
                    addJavascriptInterface(
                        MCWJSBridge(
                            viewModel = viewModel,
                            navigateBack = onNavigateBack,
                            onOpenContactCallback = { mode, phone ->
                                val digits = phone.replace("\\s".toRegex(), "").replace("-", "")
                                if (mode == "whatsapp") {
                                    // Before this, digits has spaces and hyphens removed but keeps
                                    // other characters, so "+62 812-34" becomes "+6281234". Only
                                    // the modes "whatsapp" and "phone" are handled, and any other
                                    // mode does nothing.
                                    val waAppIntent = Intent(Intent.ACTION_VIEW, Uri.parse("whatsapp://send?phone=$digits"))
                                    // Only use the app intent if WhatsApp can handle it; otherwise fall back to wa.me
                                    if (waAppIntent.resolveActivity(context.packageManager) != null) {
                                        // startActivity can still throw after a successful
                                        // resolve, so the error is caught and logged rather than
                                        // escaping the bridge call.
                                        try {
                                            context.startActivity(waAppIntent)
                                        } catch (t: Throwable) {
                                            android.util.Log.e("MCWOpenContact", "whatsapp:// intent failed for phone=$digits", t)
                                        }
                                    } else {
                                        // WhatsApp not installed — open wa.me instead
                                        try {
                                            // When no app resolves the whatsapp scheme, the same
                                            // number is opened as an https wa.me link, which the
                                            // system hands to a browser or to any app registered
                                            // for it.
                                            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/$digits")))
                                        } catch (t: Throwable) {
                                            android.util.Log.e("MCWOpenContact", "wa.me fallback failed for phone=$digits", t)
                                        }
                                    }
                                } else if (mode == "phone") {
                                    try {
                                        // ACTION_DIAL opens the dialer with the number filled in
                                        // but does not place the call.
                                        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$digits")))
                                    } catch (t: Throwable) {
                                        android.util.Log.e("MCWOpenContact", "tel: intent failed for phone=$digits", t)
                                    }
                                }
                            }
                        ),
                        "JSBridge"
                    )

                    // Save WebView reference in ViewModel
                    viewModel.setWebView(this)
                }
            }
        )

        // Colored background behind the status bar area
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .windowInsetsTopHeight(WindowInsets.statusBars)
                .background(Color(0xFF005EB8))
        )

        // Overlays are added after the WebView and Spacer, so they are drawn above both in the
        // Box.
        pageState?.let { page ->
            RenderWidgets(page, viewModel, onNavigateBack)
        }

    }
}

/**
 * Draws the overlays from the page UI model. The shimmer check and the error check are
 * independent, so both can be drawn at once, and the error content then sits on top of the
 * shimmer.
 */
@Composable
private fun RenderWidgets(
    page: MCWHomePage,
    viewModel: MCWHomeViewModel,
    onNavigateBack: () -> Unit
) {

    if (page.ui.shimmerWidget != null) {
        MCWHomeLoadingContent(
            onNavigateBack = onNavigateBack
        )
    }

    page.ui.errorWidget?.let { errorWidget ->
        // Use real network check to determine error type
        val context = LocalContext.current
        // Connectivity is checked when this overlay composes and is not observed afterwards, so
        // isOffline reflects the network at the time the error is shown or next recomposed.
        val isOffline = !isNetworkAvailable(context)
        MCWHomeErrorContent(
            errorIcon = errorWidget.ui.errorIcon,
            title = errorWidget.ui.title,
            message = errorWidget.ui.message,
            retryButtonText = errorWidget.ui.retryButtonText,
            backButtonText = errorWidget.ui.backButtonText,
            onRetryClick = { viewModel.onRetryClick() },
            onBackClick = { viewModel.onBackClick(onNavigateBack) },
            isOffline = isOffline
        )
    }
}

/**
 * Check if the active network has internet capability.
 */
private fun isNetworkAvailable(context: Context): Boolean {
    // Each lookup falls back to false, so with no active network (for example in airplane mode)
    // the error is shown as offline. The INTERNET capability means the network claims internet
    // access, not that a server was reached.
    val cm = context.getSystemService(ConnectivityManager::class.java) ?: return false
    val network = cm.activeNetwork ?: return false
    val capabilities = cm.getNetworkCapabilities(network) ?: return false
    return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
}
