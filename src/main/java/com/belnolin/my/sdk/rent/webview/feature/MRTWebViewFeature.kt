/*
 * Keeps one current web view page in this singleton and hands each new version to a callback:
 * onPageInit builds it from the request, loading changes rebuild it, and back clicks are passed
 * straight on. onPageInit must run before onWebViewLoadingStateChanged, because page is lateinit
 * and reading it earlier throws.
 */
package com.belnolin.my.sdk.rent.webview.feature

import com.belnolin.my.sdk.rent.common.feature.MRTBaseFeature
import com.belnolin.my.sdk.rent.webview.feature.page.MRTWebViewPage
import com.belnolin.my.sdk.rent.webview.feature.page.MRTWebViewPageRequest
import com.belnolin.my.sdk.rent.webview.feature.page.mappers.buildInitialPage

internal object MRTWebViewFeature : MRTBaseFeature() {

    private lateinit var page: MRTWebViewPage

    suspend fun onPageInit(request: MRTWebViewPageRequest, onPageInitialized: (MRTWebViewPage) -> Unit) {
        page = buildInitialPage(request)
        onPageInitialized.invoke(page)
    }

    suspend fun onWebViewLoadingStateChanged(isLoading: Boolean, onWebViewLoadingStateChanged: (MRTWebViewPage) -> Unit) {
        // Rebuilds each nested copy so that only the web view data changes, with isLoading passed
        // as that data's first copy argument.
        page = page.copy(
            ui = page.ui.copy(
                webView = page.ui.webView.copy(
                    data = page.ui.webView.data.copy(isLoading)
                )
            )
        )
        onWebViewLoadingStateChanged.invoke(page)
    }

    suspend fun onBackButtonClick(onBackButtonClick: () -> Unit) {
        onBackButtonClick.invoke()
    }
}
