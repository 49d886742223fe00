/*
 * Builds the starting state of a web view page from a request. buildInitialPage keeps the request
 * and composes the page UI from two builders: a toolbar widget made from toolbarTitle and a
 * content widget made from url. Each builder pairs a UI part with a data part, so the page starts
 * with a back button shown and the content in its loading state.
 */
package com.belnolin.my.sdk.rent.webview.feature.page.mappers

import com.belnolin.my.sdk.rent.webview.feature.page.MRTWebViewPage
import com.belnolin.my.sdk.rent.webview.feature.page.MRTWebViewPageRequest
import com.belnolin.my.sdk.rent.webview.feature.page.MRTWebViewPageUI
import com.belnolin.my.sdk.rent.webview.feature.widgets.MRTWebViewToolbarWidget
import com.belnolin.my.sdk.rent.webview.feature.widgets.MRTWebViewToolbarWidgetData
import com.belnolin.my.sdk.rent.webview.feature.widgets.MRTWebViewToolbarWidgetUI
import com.belnolin.my.sdk.rent.webview.feature.widgets.MRTWebViewWidget
import com.belnolin.my.sdk.rent.webview.feature.widgets.MRTWebViewWidgetData
import com.belnolin.my.sdk.rent.webview.feature.widgets.MRTWebViewWidgetUI

/**
 * Mapper Functions: MRTWebViewPageRequest → initial MRTWebViewPage
 */

fun buildInitialPage(request: MRTWebViewPageRequest): MRTWebViewPage {
    return MRTWebViewPage(
        request = request,
        ui = MRTWebViewPageUI(
            toolbar = buildToolbarWidget(request.toolbarTitle),
            webView = buildWebViewWidget(request.url)
        )
    )
}

/**
 * Only an empty title falls back to "Web View", so "" becomes "Web View" while a blank " " is not
 * empty and is kept as is.
 */
fun buildToolbarWidget(title: String): MRTWebViewToolbarWidget {
    return MRTWebViewToolbarWidget(
        ui = MRTWebViewToolbarWidgetUI(
            title = title.ifEmpty { "Web View" },
            backIcon = "ic_back"
        ),
        data = MRTWebViewToolbarWidgetData(
            showBackButton = true
        )
    )
}

/**
 * The url goes into the widget as given, so an empty url yields an empty url field; isLoading
 * starts true until something replaces this data.
 */
fun buildWebViewWidget(url: String): MRTWebViewWidget {
    return MRTWebViewWidget(
        ui = MRTWebViewWidgetUI(
            url = url,
            loadingText = "Loading..."
        ),
        data = MRTWebViewWidgetData(
            isLoading = true
        )
    )
}
