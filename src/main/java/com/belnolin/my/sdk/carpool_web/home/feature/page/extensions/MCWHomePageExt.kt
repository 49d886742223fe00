/*
 * Extension functions that move an MCWHomePage between loading, loaded and error states by
 * returning a copy with a new ui. Each one sets at most one of shimmerWidget and errorWidget and
 * clears the other, so the two are never both present after any of these calls. The three specific
 * error helpers fix an error code and a message, then delegate to showError.
 */
package com.belnolin.my.sdk.carpool_web.home.feature.page.extensions

import com.belnolin.my.sdk.carpool_web.home.feature.page.MCWHomePage
import com.belnolin.my.sdk.carpool_web.home.feature.widgets.MCWHomeErrorWidget
import com.belnolin.my.sdk.carpool_web.home.feature.widgets.MCWHomeErrorWidgetData
import com.belnolin.my.sdk.carpool_web.home.feature.widgets.MCWHomeErrorWidgetUI
import com.belnolin.my.sdk.carpool_web.home.feature.widgets.MCWHomeShimmerWidget
import com.belnolin.my.sdk.carpool_web.home.feature.widgets.MCWHomeShimmerWidgetUI

fun MCWHomePage.showLoading(): MCWHomePage {
    // Uses the same shimmer argument as buildInitialPage, so going back to loading rebuilds the
    // same shimmer widget as the initial page.
    val shimmerUI = MCWHomeShimmerWidgetUI(3)
    val shimmerData = MCWHomeShimmerWidget(shimmerUI)

    return copy(
        ui = ui.copy(
            shimmerWidget = shimmerData,
            errorWidget = null
        )
    )
}

/**
 * Clears both widgets while keeping the request and any other ui fields as they were.
 */
fun MCWHomePage.showLoaded(): MCWHomePage{
    return copy(
        ui = ui.copy(
            shimmerWidget = null,
            errorWidget = null
        )
    )
}

/**
 * errorCode and errorMessage are stored in MCWHomeErrorWidgetData, with errorMessage becoming
 * originalErrorMessage. The other arguments become MCWHomeErrorWidgetUI text, and backButtonText
 * may be null.
 */
fun MCWHomePage.showError(
    errorCode: String,
    errorMessage: String,
    errorIcon: String,
    title: String,
    message: String,
    retryButtonText: String,
    backButtonText: String?
): MCWHomePage {
    return copy(
        ui = ui.copy(
            shimmerWidget = null,
            errorWidget = MCWHomeErrorWidget(
                ui = MCWHomeErrorWidgetUI(
                    errorIcon = errorIcon,
                    title = title,
                    message = message,
                    retryButtonText = retryButtonText,
                    backButtonText = backButtonText
                ),
                data = MCWHomeErrorWidgetData(
                    errorCode = errorCode,
                    originalErrorMessage = errorMessage
                )
            )
        )
    )
}

fun MCWHomePage.showConfigFetchError(
    originalMessage: String,
    errorIcon: String,
    title: String,
    message: String,
    retryButtonText: String,
    backButtonText: String?
): MCWHomePage {
    // An empty originalMessage is replaced by the fixed fallback, so originalErrorMessage is never
    // empty for this code. A blank string such as " " is kept as given.
    return showError(
        errorCode = "FETCH_CONFIG_FAILED",
        errorMessage = originalMessage.ifEmpty { "Failed to fetch config from API" },
        errorIcon = errorIcon,
        title = title,
        message = message,
        retryButtonText = retryButtonText,
        backButtonText = backButtonText
    )
}

fun MCWHomePage.showWebViewLoadError(
    webViewErrorCode: String,
    webViewErrorMessage: String,
    errorIcon: String,
    title: String,
    message: String,
    retryButtonText: String,
    backButtonText: String?
): MCWHomePage {
    // Joins the raw code and message into one string, e.g. code "E1" and message "timeout" give
    // "WebView Error: E1 - timeout". Empty inputs still produce the prefix and separator.
    return showError(
        errorCode = "WEBVIEW_LOAD_ERROR",
        errorMessage = "WebView Error: $webViewErrorCode - $webViewErrorMessage",
        errorIcon = errorIcon,
        title = title,
        message = message,
        retryButtonText = retryButtonText,
        backButtonText = backButtonText
    )
}

/**
 * Only this helper defaults backButtonText to null, and it takes no original message because it
 * uses a fixed one.
 */
fun MCWHomePage.showNetworkError(
    errorIcon: String,
    title: String,
    message: String,
    retryButtonText: String,
    backButtonText: String? = null
): MCWHomePage {
    return showError(
        errorCode = "NETWORK_ERROR",
        errorMessage = "Network connection failed",
        errorIcon = errorIcon,
        title = title,
        message = message,
        retryButtonText = retryButtonText,
        backButtonText = backButtonText
    )
}
