/*
 * Holds the web view page state for the UI, which is produced by the feature object. Each UI event
 * launches a coroutine in viewModelScope that forwards to the feature. Page results arrive through
 * callbacks and are written into one shared state flow that the UI observes. Back clicks hand the
 * navigation lambda straight to the feature.
 */
package com.belnolin.my.rent.ui.webview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.rent.webview.feature.MRTWebViewFeature
import com.belnolin.my.sdk.rent.webview.feature.page.MRTWebViewPage
import com.belnolin.my.sdk.rent.webview.feature.page.MRTWebViewPageRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class MRTWebViewViewModel : ViewModel() {
    /**
     * Starts as null until a page is reported. The init and loading callbacks both overwrite it,
     * so the latest callback wins.
     */
    private val _webViewPage: MutableStateFlow<MRTWebViewPage?> = MutableStateFlow(null)
    val webViewPage: StateFlow<MRTWebViewPage?> = _webViewPage.asStateFlow()

    fun onPageInit(request: MRTWebViewPageRequest) {
        // Work runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            MRTWebViewFeature.onPageInit(
                request = request,
                onPageInitialized = {
                    _webViewPage.value = it
                }
            )
        }
    }

    fun onWebViewLoadingStateChanged(isLoading: Boolean) {
        viewModelScope.launch {
            MRTWebViewFeature.onWebViewLoadingStateChanged(
                isLoading = isLoading,
                onWebViewLoadingStateChanged = {
                    _webViewPage.value = it
                }
            )
        }
    }

    /**
     * This method never calls navigateBack itself; it only passes the lambda to the feature.
     */
    fun onBackButtonClick(navigateBack: () -> Unit) {
        viewModelScope.launch {
            MRTWebViewFeature.onBackButtonClick(onBackButtonClick = navigateBack)
        }
    }
}
