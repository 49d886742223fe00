package com.belnolin.my.carpool_web.ui.home

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.WebView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnolin.my.sdk.carpool_web.home.domain.models.MCWWebViewConfig
import com.belnolin.my.sdk.carpool_web.home.feature.MCWHomeFeature
import com.belnolin.my.sdk.carpool_web.home.feature.page.MCWHomePage
import com.belnolin.my.sdk.carpool_web.home.feature.page.MCWHomePageRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject

class MCWHomeViewModel : ViewModel() {

    private val _pageState = MutableStateFlow<MCWHomePage?>(null)
    val pageState: StateFlow<MCWHomePage?> = _pageState.asStateFlow()

    private var webView: WebView? = null

    /** Set by [loadWebViewWithConfig]; used for retry to skip reload when url is unchanged. */
    @Volatile
    private var lastConfig: MCWWebViewConfig? = null

    /** True once window.onInit has been injected for the current page load; reset on loadUrl. */
    private var windowOnInitInjected = false

    /** True after we've already triggered onWebViewLoadSuccess for this page load (avoid double). */
    private var pageFinishedHandled = false

    /** Set when WebView has a connection/load error; used to ignore late page updates from retry. */
    internal var webViewErrorOccurred = false
        private set

    /** Config load pending because WebView was not yet attached; applied in setWebView. */
    private var pendingConfig: MCWWebViewConfig? = null

    /** Last payload passed to initPage; used for retry lightweight reinit. */
    private var lastPayload: String? = null

    fun setWebView(webView: WebView) {
        this.webView = webView
        // A config requested before the WebView was attached is loaded now, then cleared so it
        // loads only once.
        pendingConfig?.let { config ->
            loadWebViewWithConfig(config)
            pendingConfig = null
        }
    }

    /**
     * Stores the payload, then lets the feature layer build the config and load the WebView.
     */
    fun initPage(payload: String) {
        Log.d("MCWHomeViewModel", "initPage: $payload")
        // Kept before launching so a retry can reinit with the same payload.
        lastPayload = payload
        viewModelScope.launch {
            MCWHomeFeature.onPageInit(
                MCWHomePageRequest(payload = payload),
                onPageUpdate = { _pageState.value = it },
                onConfigLoaded = { config -> loadWebViewWithConfig(config) }
            )
        }
    }

    fun onWebViewLoading() {
        // These flags reset before the early return, so a new load can still record errors and
        // report page finish.
        webViewErrorOccurred = false
        pageFinishedHandled = false
        // Ignore late loading callbacks after window.onInit already dismissed the overlay.
        if (windowOnInitInjected) return
        viewModelScope.launch {
            MCWHomeFeature.onWebViewLoading(onPageUpdate = { _pageState.value = it })
        }
    }

    fun onWebViewLoadSuccess() {
        viewModelScope.launch {
            MCWHomeFeature.onWebViewLoadSuccess(onPageUpdate = { _pageState.value = it })
        }
    }

    /** Called by WebView.onPageFinished; reports success only once window.onInit has been injected. */
    fun onWebViewPageFinished() {
        if (pageFinishedHandled) return
        // If the page finishes before onWebReady, nothing is reported here; success then comes
        // from the evaluateJavascript callback.
        if (windowOnInitInjected) {
            pageFinishedHandled = true
            onWebViewLoadSuccess()
        }
    }

    fun onWebViewLoadError(errorCode: Int, errorMessage: String) {
        webViewErrorOccurred = true
        viewModelScope.launch {
            MCWHomeFeature.onWebViewLoadError(
                errorCode = errorCode.toString(),
                errorDescription = errorMessage,
                onPageUpdate = { _pageState.value = it }
            )
        }
    }

    fun hasError(): Boolean = _pageState.value?.ui?.errorWidget != null

    /**
     * Retry: if URL differs from last load, load WebView with the new config.
     * If URL unchanged but payload exists, reinit without reloading.
     * Otherwise reload WebView directly.
     */
    fun onRetryClick() {
        webViewErrorOccurred = false
        viewModelScope.launch {
            MCWHomeFeature.onRetryClick(
                onPageUpdate = { if (!webViewErrorOccurred) _pageState.value = it },
                onConfigLoaded = { config ->
                    if (config.url != lastConfig?.url) {
                        loadWebViewWithConfig(config)
                    } else {
                        val payload = lastPayload
                        // A null or empty payload skips reinit and reloads the current page
                        // instead.
                        if (payload != null && payload.isNotEmpty()) {
                            viewModelScope.launch {
                                MCWHomeFeature.onPageInit(
                                    MCWHomePageRequest(payload = payload),
                                    onPageUpdate = { _pageState.value = it },
                                    onConfigLoaded = { cfg -> loadWebViewWithConfig(cfg) }
                                )
                            }
                        } else {
                            webView?.reload()
                        }
                    }
                }
            )
        }
    }

    /** Called when the web page signals it is ready; inject window.onInit(params) then clear loading. */
    fun onWebReady() {
        // Posted to the main looper because WebView calls must run on the main thread; it also
        // runs after any loadUrl posted earlier.
        Handler(Looper.getMainLooper()).post {
            if (windowOnInitInjected) return@post
            val script = buildJSBridgeInitScript() ?: return@post
            val wv = webView ?: return@post
            // Set before evaluating so another onWebReady already posted returns early and
            // window.onInit is injected only once per load.
            windowOnInitInjected = true
            // Errors thrown by window.onInit are caught inside the page and returned as an 'err:'
            // string, so the evaluateJavascript callback still runs and reports success either
            // way.
            val wrapped = "(function(){ try { $script return 'ok'; } catch(e) { return 'err:' + e.message; } })()"
            wv.evaluateJavascript(wrapped) {
                pageFinishedHandled = true
                onWebViewLoadSuccess()
            }
        }
    }

    /**
     * Builds JS bridge init script: window.onInit(params) using the config from [lastConfig].
     * Returns null when no config is loaded or params cannot be built.
     */
    fun buildJSBridgeInitScript(): String? {
        val config = lastConfig ?: return null

        val paramsJson = buildParamsJson(config) ?: return null
        return "window.onInit($paramsJson);"
    }

    fun buildParamsJson(config: MCWWebViewConfig): String? {
        return try {
            Log.d("MCWHomeViewModel", "buildParamsJson: ${config.url}")
            JSONObject().apply {
                put("token", config.token)
                put("email", config.email)
                put("bbid", config.bbId)
                put("timezone", config.timezone)
                // notification_payload is left out when it is null or empty.
                if (!config.notificationPayload.isNullOrEmpty()) {
                    put("notification_payload", config.notificationPayload)
                }
            }.toString()
        } catch (e: Exception) {
            // A build failure goes to the error path with code -1, and the init script becomes
            // null, so nothing is injected.
            onWebViewLoadError(-1, e.message ?: "Failed to build params")
            null
        }
    }

    fun onOpenContact(paramsJson: String, openContact: (type: String, phone: String) -> Unit) {
        Handler(Looper.getMainLooper()).post {
            try {
                val json = JSONObject(paramsJson)
                // A missing "type" or "phone" throws, which is logged below, and openContact is
                // not called.
                val type = json.getString("type")
                val phone = json.getString("phone")
                openContact(type, phone)
            } catch (e: Exception) {
                Log.e("MCWHomeViewModel", "onOpenContact: failed to parse paramsJson=$paramsJson", e)
            }
        }
    }

    /** Native back: try WebView goBack first, else [onBackClick]. */
    fun onNativeBackPressed(navigateBack: () -> Unit) {
        Handler(Looper.getMainLooper()).post {
            val wv = webView
            // Steps back through WebView history first; leaves the web page only when no history
            // remains.
            if (wv != null && wv.canGoBack()) {
                wv.goBack()
            } else {
                onBackClick(navigateBack)
            }
        }
    }

    fun onBackClick(navigateBack: () -> Unit) {
        viewModelScope.launch {
            MCWHomeFeature.onBackToHomeApp(onBack = navigateBack)
        }
    }

    /**
     * Load the WebView with config: URL from config and Authorization header [Bearer token].
     * Deferred until a WebView is attached.
     */
    fun loadWebViewWithConfig(config: MCWWebViewConfig) {
        // Stored even while no WebView is attached, so retry comparison and the init script always
        // use the newest config.
        lastConfig = config
        if (webView == null) {
            pendingConfig = config
            return
        }
        val url = config.url
        Handler(Looper.getMainLooper()).post {
            // Reset inside the posted block, so it happens right before loadUrl and in order with
            // other main-thread work.
            windowOnInitInjected = false
            pageFinishedHandled = false
            val headers = mapOf("Authorization" to "Bearer ${config.token}")
            webView?.loadUrl(url, headers)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Drops the WebView reference so the cleared ViewModel no longer points at the view.
        webView = null
        pendingConfig = null
        lastConfig = null
        lastPayload = null
        windowOnInitInjected = false
        pageFinishedHandled = false
    }
}
