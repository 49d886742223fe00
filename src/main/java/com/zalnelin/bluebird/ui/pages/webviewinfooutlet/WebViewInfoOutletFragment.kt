/*
 * Hosts a WebView page whose URL, title, toolbar options and load method come from navigation
 * arguments, and reports whether the main page loaded through the argument's onLoadWebResponse
 * callback. mainView wires loading-state observation, the toolbar, settings and clients, then
 * loads the page (GET, or POST with a body) and reloads it without cache on swipe-to-refresh. The
 * WebViewClient routes page start, page finish and main-frame errors into handlers that share the
 * isErrorPage and isDeeplinkProcessed flags, and both flags are reset at each page start. Requests
 * matching a list of ad and tracking substrings get an empty response. Navigations that are not
 * http or https are handed to other apps through intents instead of being loaded.
 */
package com.zalnelin.bluebird.ui.pages.webviewinfooutlet

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import java.util.Collections

import androidx.core.net.toUri
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs

import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.databinding.WebViewInfoOutletFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.useContext

import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

/**
 * Fragment that shows the page; the WebView follows the fragment's resume, pause and view-destroy
 * callbacks.
 */
@Suppress("EXPERIMENTAL_API_USAGE")
class WebViewInfoOutletFragment @JvmOverloads constructor(
    override val fitToSystemBar: Boolean = true
) : BasePage(fitToSystemBar = fitToSystemBar) {

    val args: WebViewInfoOutletFragmentArgs by navArgs()
    val viewModel: WebViewInfoOutletViewModel by viewModel()

    lateinit var binding: WebViewInfoOutletFragmentBinding
    private var webUrl = "https://www.fleet-service.example/"
    /**
     * Set by a main-frame network or HTTP error and cleared at each page start, so a page
     * finishing after an error does not also report success.
     */
    private var isErrorPage = false
    /**
     * Lets only the first custom-scheme navigation of a page open another app; it is cleared again
     * in handlePageStarted.
     */
    private var isDeeplinkProcessed = false

    companion object {
        /**
         * Packs the param into the same bundle that navArgs reads, so a fragment created directly
         * gets the same args as one reached through navigation.
         */
        fun newInstance(param: WebViewInfoOutletParam): WebViewInfoOutletFragment {
            return WebViewInfoOutletFragment().apply {
                arguments = WebViewInfoOutletFragmentArgs(param).toBundle()
            }
        }
    }

    /**
     * Holds the start time of the current load and every URL blocked by handleInterceptRequest.
     * The list is synchronized because shouldInterceptRequest is called on a WebView background
     * thread, not the main thread.
     */
    data class WebViewPerformanceTracker(
        var startTime: Long = 0L,
        val blockedResources: MutableList<String> = Collections.synchronizedList(mutableListOf())
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.web_view_info_outlet_fragment,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainView(binding)
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
        binding.webView.resumeTimers() // ✅ Aktifkan semua timers
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
        binding.webView.pauseTimers() // ✅ Pause semua JS timers
    }

    override fun onDestroyView() {
        binding.webView.stopLoading()
        binding.webView.destroy()
        super.onDestroyView()
    }

    override fun onDestroy() {
        cleanupWebView()
        super.onDestroy()
    }

    /**
     * Releases WebView state when the fragment is destroyed. clearCache(false) clears only the
     * in-memory cache, not disk files. Cookies are removed with no callback and then flushed. Any
     * exception is caught and printed so that super.onDestroy still runs.
     */
    private fun cleanupWebView() {
        try {
            binding.webView.apply {
                stopLoading()
                removeJavascriptInterface("Android")
                webChromeClient = null
                clearCache(false)
                clearHistory()
                CookieManager.getInstance().removeAllCookies(null)
                CookieManager.getInstance().flush()
                destroy()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun mainView(binding: WebViewInfoOutletFragmentBinding) = useContext {
        binding.apply {
            // Observing with viewLifecycleOwner stops the callbacks when the view is destroyed,
            // before the WebView is used after destroy.
            this@WebViewInfoOutletFragment.viewModel.loadingStateLiveData.observeNonNull(
                viewLifecycleOwner,
                this@WebViewInfoOutletFragment::handleLoadingState
            )
            viewModel = this@WebViewInfoOutletFragment.viewModel

            // Setup initial URL
            if (args.param.url?.isNotEmpty() == true) {
                // The default webUrl is kept when the param gives a null or empty URL.
                webUrl = args.param.url!!
            }

            // Setup toolbar
            if (!args.param.disableToolbar) {
                toolbar.initialize(this@WebViewInfoOutletFragment)
                    .setTitle(args.param.title)
                    .setNavigationOnClickListener { onBackPressed() }
                    .setActionButtonEnable(true, args.param.dismissButtonRes)
            }

            // Setup WebView
            setupWebViewSettings()
            // Settings and clients are set before the first load so that the first request already
            // passes through interception and the page callbacks.
            setupWebViewClients()

            // Load URL
            refreshPageWebView()

            swipeRefresh.setOnRefreshListener {
                // The spinner is turned off at once because loading is shown by pageLoadingView
                // through handleLoadingState, not by the refresh indicator.
                swipeRefresh.isRefreshing = false
                isErrorPage = false
                // Only one load skips the cache, because handlePageFinished sets the mode back to
                // LOAD_DEFAULT.
                webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE // ✅ Bypass cache
                refreshPageWebView()
            }
        }
    }

    fun setupWebViewSettings() {
        binding.webView.settings.apply {
            // === FUNGSI DASAR ===
            javaScriptEnabled = true
            domStorageEnabled = true // ✅ Untuk localStorage

            cacheMode = WebSettings.LOAD_DEFAULT // ✅ CACHE AKTIF!

            // === FUNGSI MEDIA & TAMPILAN ===
            loadWithOverviewMode = true
            useWideViewPort = true

            loadsImagesAutomatically = true

            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false

            // === KEAMANAN ===
            allowFileAccess = false
            allowContentAccess = false
        }
    }

    fun setupWebViewClients() {
        // One tracker is shared by every page load in this WebView, so the blocked count it logs
        // keeps growing across loads and refreshes.
        val performanceTracker = WebViewPerformanceTracker()

        binding.webView.webViewClient = createWebViewClient(performanceTracker)
        binding.webView.webChromeClient = createWebChromeClient()
    }

    fun createWebViewClient(
        performanceTracker: WebViewPerformanceTracker
    ): WebViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            handlePageStarted(url, performanceTracker)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            handlePageFinished(view, performanceTracker)
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            // Subresource failures such as images or scripts are ignored, so only a failed main
            // document marks the page as an error.
            if (request?.isForMainFrame == true) {
                super.onReceivedError(view, request, error)
                handleReceivedError(request, error)
            }
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            if (request?.isForMainFrame == true) {
                super.onReceivedHttpError(view, request, errorResponse)
                handleHttpError(request, errorResponse)
            }
        }

        override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest?
        ): WebResourceResponse? {
            return handleInterceptRequest(request, performanceTracker)
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            return handleUrlLoading(request)
        }
    }

    fun createWebChromeClient(): WebChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            // Logs only when the reported value is an exact multiple of 20. For example, 40 is
            // logged but 35 is not, and a jump from 15 to 55 logs nothing.
            if (newProgress % 20 == 0) { // Log setiap 20%
                Timber.tag("WebViewPerf").d("Progress: $newProgress%")
            }
        }
    }

    fun handlePageStarted(url: String?, performanceTracker: WebViewPerformanceTracker) {
        isErrorPage = false
        isDeeplinkProcessed = false
        // Load time in handlePageFinished is measured from this timestamp, so it covers the latest
        // started page only.
        performanceTracker.startTime = System.currentTimeMillis()
        viewModel.loadingState(true)
        Timber.tag("WebViewPerf").d("Page started: $url")
    }

    private fun hideLoading() {
        binding.swipeRefresh.isRefreshing = false
        binding.pageLoadingView.visibility = View.GONE
        binding.webView.visibility = View.VISIBLE
        binding.containerView.visibility = View.VISIBLE
        binding.shimmerContainer.hideShimmer()
    }

    private fun showLoading() {
        binding.pageLoadingView.visibility = View.VISIBLE
        binding.webView.visibility = View.GONE
        binding.containerView.visibility = View.GONE
    }

    fun handlePageFinished(
        view: WebView?,
        performanceTracker: WebViewPerformanceTracker
    ) {
        val loadTime = System.currentTimeMillis() - performanceTracker.startTime
        Timber.tag("WebViewPerf").d("✅ Page loaded in ${loadTime}ms")
        Timber.tag("WebViewPerf").d("🚫 Blocked ${performanceTracker.blockedResources.size} resources")

        viewModel.loadingState(false)
        // Undoes the LOAD_NO_CACHE set by swipe-to-refresh.
        view?.settings?.cacheMode = WebSettings.LOAD_DEFAULT // ✅ Restore
        // Restore images after page loads
        if (view?.settings?.loadsImagesAutomatically == false) {
            view.settings.loadsImagesAutomatically = true
        }

        // Success is reported only if no main-frame error happened since the last page start;
        // WebView still calls onPageFinished for error pages.
        if (!isErrorPage) {
            args.param.onLoadWebResponse(true, null)
        }
    }

    fun handleReceivedError(
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        if (request?.isForMainFrame == true) {
            isErrorPage = true
            // Because isErrorPage was just set to true, this always reports false, with the error
            // description or "Unknown error".
            args.param.onLoadWebResponse(!isErrorPage, error?.description?.toString() ?: "Unknown error")
        }
    }

    fun handleHttpError(
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        if (request?.isForMainFrame == true) {
            isErrorPage = true
            // Reports false with the response's reason phrase, which reads "null" when the
            // response or phrase is missing.
            args.param.onLoadWebResponse(!isErrorPage, "HTTP Error: ${errorResponse?.reasonPhrase}")
        }
    }

    fun handleInterceptRequest(
        request: WebResourceRequest?,
        performanceTracker: WebViewPerformanceTracker
    ): WebResourceResponse? {
        request?.url?.toString()?.let { url ->
            if (shouldBlockResource(url)) {
                performanceTracker.blockedResources.add(url)
                Timber.tag("WebViewPerf").d("🚫 Blocked: $url")
                // Returning a response with a null stream gives the page an empty body instead of
                // the real resource. Returning null below lets WebView load the request normally.
                return WebResourceResponse("text/plain", "utf-8", null)
            }
        }
        return null
    }

    fun shouldBlockResource(url: String): Boolean {
        val blockedDomains = listOf(
            "googletagmanager.com",
            "google-analytics.com",
            "doubleclick.net",
            "facebook.com/tr",
            "facebook.net",
            "twitter.com/widgets",
            "instagram.com/embed",
            "googleadservices.com",
            "googlesyndication.com",
            "/ads/",
            "/ad.js",
            "/analytics.js",
            "/gtag/",
            "/fbevents.js"
        )

        return blockedDomains.any { url.contains(it, ignoreCase = true) }
    }

    fun handleUrlLoading(request: WebResourceRequest?): Boolean {
        // A missing request returns false, which lets the WebView handle the navigation itself.
        val url = request?.url?.toString() ?: return false

        return when {
            // Web URLs stay in the WebView; every other scheme returns true so the WebView never
            // tries to load it.
            url.startsWith("http://") || url.startsWith("https://") -> false
            url.startsWith("intent://") -> {
                handleIntentUrl(url)
            }

            else -> {
                handleCustomScheme(url)
            }
        }
    }

    fun handleIntentUrl(urlString: String): Boolean {
        return try {
            // URI_INTENT_SCHEME parses the intent: URL form, including its package and its extras.
            val intent = Intent.parseUri(urlString, Intent.URI_INTENT_SCHEME)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            // Clearing component and selector and adding BROWSABLE means the intent can only reach
            // activities that resolve it as a browsable link, not a specific class named in the
            // page URL.
            intent.component = null
            intent.selector = null
            if (intent.resolveActivity(requireContext().packageManager) != null) {
                startActivity(intent)
                true
            } else {
                handleIntentFallback(intent)
                true
            }
        } catch (e: Exception) {
            // Parse failures still return true, so the WebView shows no error page for a malformed
            // intent URL.
            Timber.tag("WebViewDeeplink").e(e, "Gagal parse intent URL: $urlString")
            true
        }
    }

    fun handleIntentFallback(intent: Intent) {
        // Tries the browser_fallback_url extra first, then the Play Store page for the intent's
        // package. If neither is present, nothing happens.
        val fallbackUrl = intent.getStringExtra("browser_fallback_url")
        val packageName = intent.`package`

        when {
            fallbackUrl != null -> {
                startActivity(Intent(Intent.ACTION_VIEW, fallbackUrl.toUri()))
            }

            packageName != null -> {
                openPlayStore(packageName)
            }
        }
    }

    fun handleCustomScheme(urlString: String): Boolean {
        return try {
            // After the first custom-scheme launch on a page, later ones are consumed without
            // opening anything until the next page starts.
            if (!isDeeplinkProcessed) {
                val intent = Intent(Intent.ACTION_VIEW, urlString.toUri())
                if (intent.resolveActivity(requireContext().packageManager) != null) {
                    startActivity(intent)
                }
            }
            isDeeplinkProcessed = true
            true
        } catch (e: ActivityNotFoundException) {
            Timber.tag("WebViewDeeplink").e(e, "Tidak ada aplikasi untuk scheme: $urlString")
            true
        } catch (e: Exception) {
            Timber.tag("WebViewDeeplink").e(e, "Gagal membuka custom scheme: $urlString")
            true
        }
    }

    fun openPlayStore(packageName: String) {
        try {
            // Tries the store app's market scheme first and opens the web store page only if no
            // activity handles it.
            startActivity(Intent(Intent.ACTION_VIEW, "market://details?id=$packageName".toUri()))
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    "https://play.google.com/store/apps/details?id=$packageName".toUri()
                )
            )
        }
    }

    private fun handleLoadingState(isLoading: Boolean) {
        // With isUseLoading false the loading view is never shown, because every state goes to
        // hideLoading.
        if (isLoading && args.param.isUseLoading) {
            showLoading()
        } else {
            hideLoading()
        }
    }

    private fun refreshPageWebView() {
        useContext {
            // POST is used only when the method is exactly "POST" and a body exists. The body is
            // the string's UTF-8 bytes; any other case loads with GET.
            if (args.param.method == "POST" && args.param.param != null) {
                binding.webView.postUrl(webUrl, args.param.param!!.toByteArray())
            } else {
                binding.webView.loadUrl(webUrl)
            }
        }
    }
}
