/*
 * Drives the home screen's state as a singleton. onPageInit builds the page from a request, clears
 * any cached config and fetches the web view config. The web view callbacks and retry then replace
 * the stored page with loading, loaded or error variants. Every handler reassigns the shared page
 * field and then passes the new value to onPageUpdate, so callers get a fresh snapshot after each
 * change. A fetched config is cached and handed to onConfigLoaded. onPageInit must run before any
 * other handler, because page is lateinit.
 */
package com.belnolin.my.sdk.carpool_web.home.feature

import com.belnolin.my.sdk.carpool_web.common.feature.MCWBaseFeature
import com.belnolin.my.sdk.carpool_web.home.domain.models.MCWWebViewConfig
import com.belnolin.my.sdk.carpool_web.home.domain.usecases.MCWGetWebViewConfigUseCase
import com.belnolin.my.sdk.carpool_web.home.feature.page.MCWHomePage
import com.belnolin.my.sdk.carpool_web.home.feature.page.MCWHomePageRequest
import com.belnolin.my.sdk.carpool_web.home.feature.page.extensions.showConfigFetchError
import com.belnolin.my.sdk.carpool_web.home.feature.page.extensions.showLoaded
import com.belnolin.my.sdk.carpool_web.home.feature.page.extensions.showLoading
import com.belnolin.my.sdk.carpool_web.home.feature.page.extensions.showNetworkError
import com.belnolin.my.sdk.carpool_web.home.feature.page.extensions.showWebViewLoadError
import com.belnolin.my.sdk.carpool_web.home.feature.page.mappers.buildInitialPage
import com.belnolin.my.sdk.foundation.network.domain.model.MFDError

import io.ktor.util.date.getTimeMillis

import org.koin.core.component.inject

/**
 * As an object, page and webViewConfig are shared by all callers, so a second onPageInit
 * overwrites the state left by the first.
 */
object MCWHomeFeature: MCWBaseFeature() {

    /**
     * Resolved through Koin's inject delegate, lazily on first access.
     */
    val getWebViewConfigUseCase: MCWGetWebViewConfigUseCase by inject()

    /**
     * Latest page snapshot; reading it before onPageInit assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var page : MCWHomePage
    /**
     * Assigned only on a successful fetch and cleared by onPageInit, so after one success
     * onRetryClick reuses it without another request.
     */
    private var webViewConfig: MCWWebViewConfig? = null

    suspend fun onPageInit(
        request: MCWHomePageRequest,
        onPageUpdate: (MCWHomePage) -> Unit,
        onConfigLoaded: (MCWWebViewConfig) -> Unit
    ) {
        page = buildInitialPage(request)
        // Clearing the cache here means a retry after this fetch fails requests the config again
        // instead of reusing one from an earlier init.
        webViewConfig = null
        onPageUpdate(page)

        // Timestamps taken around the config request
        getTimeMillis()
        // The use case returns a Result, so failures arrive through onFailure rather than as
        // thrown exceptions.
        val result = getWebViewConfigUseCase(request.payload)
        getTimeMillis()

        result
            .onSuccess { config ->
                this.webViewConfig = config
                onConfigLoaded(config)
            }
            .onFailure { throwable ->

                page = when {
                    // In this offline case errorWidget is only set to null, while
                    // fetchAndLoadWebViewConfig shows the network error page for the same
                    // condition.
                    throwable is MFDError.NetworkError && throwable.isOffline -> {
                        // User is offline
                        page.copy(
                            ui = page.ui.copy(
                                errorWidget = null
                        )
                    )}
                    else -> {
                        // Other errors
                        page.showConfigFetchError(
                            originalMessage = throwable.message ?: "",
                            errorIcon = i("home_error_icon").src,
                            title = t("home_error_title"),
                            message = t("home_error_message"),
                            retryButtonText = t("home_error_retry_button"),
                            backButtonText = t("home_error_back_button")

                        )}

                }

                // Called only on failure; on success the page stays as built, and the caller
                // continues through onConfigLoaded.
                onPageUpdate(page)
            }
    }

    suspend fun onWebViewLoading(onPageUpdate: (MCWHomePage) -> Unit) {
        // Each web view callback derives the next page from the current one, so fields not touched
        // by the extension carry over.
        page = page.showLoading()
        onPageUpdate(page)
    }

    suspend fun onWebViewLoadSuccess(onPageUpdate: (MCWHomePage) -> Unit) {
        page = page.showLoaded()
        onPageUpdate(page)
    }

    suspend fun onWebViewLoadError(
        errorCode: String,
        errorDescription: String,
        onPageUpdate: (MCWHomePage) -> Unit,
    ) {
        page = when {
            // Codes are matched as exact strings, so only "-2", "-6" or "-7" take the no-internet
            // branch.
            isNoInternetWebViewError(errorCode) -> {
                page.showNetworkError(
                    errorIcon = i("home_error_icon").src,
                    title = t("home_no_internet_title"),
                    message = t("home_no_internet_message"),
                    retryButtonText = t("home_no_internet_retry_button")
                )
            }
            else -> {
                // Every other code lands here, keeping the raw code and description alongside the
                // localized texts.
                page.showWebViewLoadError(
                    webViewErrorCode = errorCode,
                    webViewErrorMessage = errorDescription,
                    errorIcon = i("home_error_icon").src,
                    title = t("home_error_title"),
                    message = t("home_error_message"),
                    retryButtonText = t("home_error_retry_button"),
                    backButtonText = t("home_error_back_button")
                )
            }
        }

        onPageUpdate(page)
    }

    suspend fun onRetryClick(
        onPageUpdate: (MCWHomePage) -> Unit,
        onConfigLoaded: (MCWWebViewConfig) -> Unit
    ) {
        // The loading state is published before either branch, so the retry shows loading even
        // when a cached config is reused.
        page = page.showLoading()
        onPageUpdate(page)

        // If we already have config, use it, otherwise fetch again
        webViewConfig?.let { config ->
            onConfigLoaded(config)
        } ?: fetchAndLoadWebViewConfig(
            onPageUpdate = { onPageUpdate(it) },
            onConfigLoaded = { onConfigLoaded(it) }
        )
    }

    suspend fun fetchAndLoadWebViewConfig(
        onPageUpdate: (MCWHomePage) -> Unit,
        onConfigLoaded: (MCWWebViewConfig) -> Unit
    ) {
        // The payload comes from the stored page's request, so this depends on onPageInit having
        // set page.
        getWebViewConfigUseCase(page.request.payload)
            .onSuccess { config ->
                this.webViewConfig = config
                onConfigLoaded(config)
            }
            .onFailure { throwable ->

                page = when {
                    throwable is MFDError.NetworkError && throwable.isOffline -> {

                        // Unlike the generic error, the no-internet variant takes no back button
                        // text.
                        page.showNetworkError(
                            errorIcon = i("home_error_icon").src,
                            title = t("home_no_internet_title"),
                            message = t("home_no_internet_message"),
                            retryButtonText = t("home_no_internet_retry_button")
                        )
                    }
                    else -> {

                        page.showConfigFetchError(
                            originalMessage = throwable.message ?: "",
                            errorIcon = i("home_error_icon").src,
                            title = t("home_error_title"),
                            message = t("home_error_message"),
                            retryButtonText = t("home_error_retry_button"),
                            backButtonText = t("home_error_back_button")
                        )
                    }
                }
                onPageUpdate(page)
            }
    }

    /**
     * Plain string comparison with no parsing, so a code such as "-02" returns false.
     */
    fun isNoInternetWebViewError(errorCode: String): Boolean {
        return when (errorCode) {
            "-2",
            "-6",
            "-7"
                -> true

            else -> false
        }
    }

    suspend fun onBackToHomeApp(onBack: () -> Unit) {
        // Only forwards to the callback and changes no state.
        onBack()
    }
}
