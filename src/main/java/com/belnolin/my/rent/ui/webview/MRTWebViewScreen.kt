/*
 * Web page screen of the rent flow. The request is read once from WebViewRequestHolder and handed
 * to the view model. The page the view model publishes then drives both the toolbar title and the
 * WebView. Loading events from the WebView go back to the view model, whose isLoading flag shows
 * the spinner. When there is no request, the screen asks to go back at once.
 */
package com.belnolin.my.rent.ui.webview

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.belnolin.my.rent.common.navigation.WebViewRequestHolder
import com.belnolin.my.rent.components.MRTTopAppBar
import com.belnolin.my.sdk.rent.webview.feature.page.MRTWebViewPage
import com.belnolin.my.ui.theme.bluebirdBlue
import org.koin.compose.viewmodel.koinViewModel

/**
 * Full-screen web page of the rent flow (the "webview" route): the request is taken from
 * [WebViewRequestHolder] once, and back goes through the view model.
 */
@Composable
fun MRTWebViewScreen(
    onBackPressed: () -> Unit,
    viewModel: MRTWebViewViewModel = koinViewModel(),
) {
    // remember keeps the first value it reads, so later changes to the holder do not reach this
    // screen while it stays in composition.
    val request = remember { WebViewRequestHolder.get() }
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED.
    val page by viewModel.webViewPage.collectAsStateWithLifecycle()
    // The effect is keyed on request, so the init call runs once for each request rather than on
    // every recomposition; a null request calls onBackPressed instead.
    LaunchedEffect(request) {
        if (request != null) viewModel.onPageInit(request) else onBackPressed()
    }
    // Until a page exists, the title falls back to the request's toolbarTitle, and to an empty
    // string if neither is there.
    Scaffold(
        topBar = {
            MRTTopAppBar(
                title = page?.ui?.toolbar?.ui?.title ?: request?.toolbarTitle.orEmpty(),
                onBackClick = { viewModel.onBackButtonClick(onBackPressed) },
            )
        },
        containerColor = Color.White,
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            // The body stays empty until the view model has published a page.
            page?.let { MRTWebViewContent(page = it, viewModel = viewModel, modifier = Modifier.fillMaxSize()) }
        }
    }
}

/**
 * The page's WebView, reporting its loading state to the view model, with a spinner on top while
 * the page loads.
 */
@Composable
internal fun MRTWebViewContent(
    page: MRTWebViewPage,
    viewModel: MRTWebViewViewModel,
    modifier: Modifier = Modifier,
) {
    val url = page.ui.webView.ui.url
    Box(modifier = modifier) {
        // The factory runs once for each AndroidView, so the client and the first load are set up
        // a single time. update then reloads only when the view's current url differs from the
        // page URL. For example, after a link inside the view opens another address, the next
        // recomposition loads the page URL again.
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { context ->
                WebView(context).apply {
                    // Both settings are applied before loadUrl, so they are in effect for the
                    // first load.
                    settings.javaScriptEnabled = true
                    settings.domStorageEnabled = true
                    webViewClient = object : WebViewClient() {
                        // Every page start inside the view reports true and every finish reports
                        // false. The view model's copy of that flag decides whether the spinner
                        // shows.
                        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                            viewModel.onWebViewLoadingStateChanged(true)
                        }

                        override fun onPageFinished(view: WebView?, url: String?) {
                            viewModel.onWebViewLoadingStateChanged(false)
                        }
                    }
                    loadUrl(url)
                }
            },
            update = { webView -> if (webView.url != url) webView.loadUrl(url) },
        )
        // The spinner comes after the AndroidView in the Box, so it is drawn on top of the page,
        // centred.
        if (page.ui.webView.data.isLoading) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center), color = bluebirdBlue)
        }
    }
}
