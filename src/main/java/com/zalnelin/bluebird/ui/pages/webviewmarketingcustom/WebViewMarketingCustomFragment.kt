/*
 * Shows a marketing web page in one of two WebViews, a half-screen panel or a full-screen page,
 * and wires it to the app through a JavaScript bridge and LiveData observers. mainView picks the
 * page URL and title by app language, chooses the WebView from the page type, configures it and
 * starts the load. The WebViewClient tracks load state in isError, blocks listed ad and analytics
 * requests, and sends other-host links to external apps. Events coming from the view model (token
 * expiry, promo copy, close, image share, recap request, loading flag) are handled here, and
 * results are pushed back to the page with evaluateJavascript.
 */
package com.zalnelin.bluebird.ui.pages.webviewmarketingcustom

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.gamification.request.ReloadWithTokenRequest
import com.zalnelin.bluebird.databinding.WebViewMarketingCustomFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.extension.dismissDialogWidget
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.useContext
import java.net.InetAddress
import java.util.Collections
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class WebViewMarketingCustomFragment : BasePage() {

    companion object {
        /**
         * Stores the param inside the navigation args bundle, so args reads the same param whether
         * the fragment is built here or reached through navigation.
         */
        fun newInstance(param: WebViewMarketingCustomParam): WebViewMarketingCustomFragment {
            return WebViewMarketingCustomFragment().apply {
                arguments = WebViewMarketingCustomFragmentArgs(param).toBundle()
            }
        }
    }

    /**
     * Assigned in onCreateView; every helper touching views, including getWebView, throws if
     * called before that.
     */
    lateinit var binding: WebViewMarketingCustomFragmentBinding
    /**
     * Koin builds the view model with the fragment's context as its parameter, so it must not be
     * touched before the fragment is attached.
     */
    val viewModel by viewModel<WebViewMarketingCustomViewModel> { parametersOf(requireContext()) }
    val args: WebViewMarketingCustomFragmentArgs by navArgs()

    /**
     * Set only by main-frame load or HTTP errors and cleared when a page starts, a link is
     * overridden or a refresh begins; handlePageFinished reads it to report the load outcome.
     */
    private var isError = false
    private var isIntentSchemeCalled = false
    /**
     * Replaced in mainView by the language-specific page URL before any load; isPageHost compares
     * links against the host of this value.
     */
    private var webUrl = "https://www.marketing-home.example/"
    /**
     * Holds the last token delivered by tokenLiveData; mainView resets it to empty on each setup.
     */
    private var token = ""
    /**
     * Decides which of the two WebViews getWebView returns, so it must be set before the WebView
     * is configured or loaded.
     */
    private var isFullScreen: Boolean = false

    // ✅ Performance tracking
    data class WebViewPerformanceTracker(
        var startTime: Long = 0L,
        val blockedResources: MutableList<String> = Collections.synchronizedList(mutableListOf())
    )

    /**
     * Inflates the data-binding layout without attaching it; the lifecycle owner lets bound
     * LiveData expressions update the views.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.web_view_marketing_custom_fragment,
            container,
            false
        )
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainView(viewModel)
    }

    /**
     * Resumes the WebView that was paused in onPause, so page scripts and timers run only while
     * the fragment is visible.
     */
    override fun onResume() {
        super.onResume()
        isIntentSchemeCalled = false
        getWebView().onResume()
    }

    override fun onPause() {
        super.onPause()
        getWebView().onPause()
    }

    /**
     * Replacing the custom clients with plain ones drops the anonymous objects that capture this
     * fragment before the WebView is destroyed; super runs last so the binding views are still
     * reachable.
     */
    override fun onDestroyView() {
        with(getWebView()) {
            stopLoading()
            webViewClient = WebViewClient() // Clear references
            webChromeClient = WebChromeClient()
            removeAllViews()
            destroy()
        }
        super.onDestroyView()
    }

    /**
     * Clears the error flag, then starts the load immediately; the DNS lookup runs on a separate
     * thread in parallel and its result and any failure are discarded.
     */
    fun refreshPageWebView() {
        isError = false
        isIntentSchemeCalled = false

        // Pre-resolve DNS
        val dnsUrl = webUrl
        Thread {
            try {
                val uri = Uri.parse(dnsUrl)
                uri.host?.let { InetAddress.getByName(it) }
            } catch (e: Exception) {
                // Ignore
            }
        }.start()

        getWebView().loadUrl(webUrl)
    }

    /**
     * Walks back through the page history first; only when there is none, or when that step
     * throws, does back close the page through backPressedByPass.
     */
    override fun onBackPressed() {
        getWebView().run {
            val backPressedEvent = kotlin.runCatching {
                if (canGoBack()) goBack() else backPressedByPass()
            }
            if (backPressedEvent.exceptionOrNull() != null) {
                backPressedByPass()
            }
        }
    }

    /**
     * In dialog mode the caller's onDismiss runs before the dialog widget is dismissed; otherwise
     * the base page's back handling runs.
     */
    private fun backPressedByPass() {
        if (args.param.isDialogMode) {
            args.param.onDismiss.invoke()
            dismissDialogWidget()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Observers are registered on viewLifecycleOwner before loadingState(true) and the first load,
     * so events raised by the page are handled from the start.
     */
    fun mainView(model: WebViewMarketingCustomViewModel) = useContext { context ->
        model.apply {
            setTrackingEventHelper(this@WebViewMarketingCustomFragment.trackingEventHelper)
            tokenExpiredLiveData.observeNonNull(viewLifecycleOwner) { handleTokenExpired(it) }
            // Uses plain observe rather than observeNonNull, so a null token reaches
            // handleRenewToken and is turned into an empty string there.
            tokenLiveData.observe(viewLifecycleOwner) { handleRenewToken(it) }
            copyButtonClickedLiveData.observeNonNull(viewLifecycleOwner) { handleCopyPromoCode(it) }
            closeWebAppLiveData.observeNonNull(viewLifecycleOwner) { handleCloseWebApp(it) }
            shareImageLiveData.observeNonNull(viewLifecycleOwner) { handleShareImage(it) }
            getRecapDataLiveData.observeNonNull(viewLifecycleOwner) { handleGetRecapData(it) }
            loadingStateLiveData.observeNonNull(viewLifecycleOwner) { handleLoadingState(it) }
            loadingState(true)
        }

        binding.viewModel = model
        // When no app language is stored, "en" is assumed; Indonesian selects pageUrlId, every
        // other language pageUrlEn.
        webUrl = if (LocaleHelper.isIndonesian(
                LocaleHelper.retrieveAppLanguage(context, "en")
            )
        ) {
            args.param.pageUrlId
        } else {
            args.param.pageUrlEn
        }
        token = ""
        // Must run before setupWebView and refreshPageWebView, because both act on whatever
        // WebView getWebView returns for this flag.
        isFullScreen = args.param.pageType != PageTypeEnum.HALF_SCREEN
        setupToolbar()
        setupWebView()
        refreshPageWebView()
    }

    /**
     * Settings and the bridge must be in place before refreshPageWebView calls loadUrl, so this
     * runs first in mainView.
     */
    fun setupWebView() {
        setupWebViewSettings()
        setupWebViewClients()
    }

    /**
     * ✅ WebView settings, DOM storage enabled
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebViewSettings() = with(getWebView()) {
        settings.apply {
            // ✅ Core settings - REQUIRED for web page
            javaScriptEnabled = true
            domStorageEnabled = true

            cacheMode = WebSettings.LOAD_DEFAULT // ✅ Use cache when available

            loadWithOverviewMode = true
            useWideViewPort = false

            loadsImagesAutomatically = true

            setSupportZoom(false)
            builtInZoomControls = false
            displayZoomControls = false

            // Mixed-content compatibility mode lets the WebView decide which HTTP subresources an
            // HTTPS page may still load.
            allowContentAccess = true

            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        // Page scripts reach the bridge object as the global JSBridge; it is given the view model
        // so page calls can feed the LiveData handled below.
        addJavascriptInterface(
            WebViewMarketingCustomBridge(viewModel, requireContext()),
            "JSBridge"
        )

        // Long presses are consumed so text selection menus never appear; when touch is disabled
        // every touch event is consumed as well, so the page cannot be scrolled or tapped.
        disableSelection()
        if (!isTouchEnabled()) {
            setOnTouchListener { _, _ -> true }
        }
    }

    /**
     * One tracker is shared by all page loads of these clients, so its blocked list keeps growing
     * across loads and the logged count is cumulative.
     */
    private fun setupWebViewClients() {
        val performanceTracker = WebViewPerformanceTracker()

        getWebView().apply {
            webViewClient = createWebViewClient(performanceTracker)
            webChromeClient = createWebChromeClient()
        }
    }

    /**
     * ✅ Custom WebViewClient - use standard WebViewClient
     */
    fun createWebViewClient(performanceTracker: WebViewPerformanceTracker): WebViewClient {
        return object : WebViewClient() {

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
                // Only main-frame failures mark the page as failed; broken images or scripts
                // inside a loaded page leave isError untouched.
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

            /**
             * ✅ Intercept tracking & ad scripts
             */
            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?
            ): WebResourceResponse? {
                // Runs off the UI thread, which is why the tracker's blocked list is a
                // synchronized list.
                return handleInterceptRequest(request, performanceTracker)
            }

            /**
             * ✅ URL override handling
             */
            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {
                // Returning true means the WebView never navigates on its own: links on the page's
                // host are loaded in this view, all others are handed to an external app.
                isError = false
                if (isPageHost(url)) {
                    view.loadUrl(url)
                } else {
                    openExternally(url)
                }
                return true
            }
        }
    }

    private fun isPageHost(url: String): Boolean {
        val baseHost = Uri.parse(webUrl).host ?: return false
        val targetHost = Uri.parse(url).host ?: return false
        return targetHost.equals(baseHost, ignoreCase = true)
    }

    /**
     * If no installed app can handle the URL, the failure is only logged and the page stays as it
     * is.
     */
    private fun openExternally(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            Timber.tag("WebViewMarketing").e(e, "No app to handle url")
        }
    }

    private fun createWebChromeClient(): WebChromeClient {
        return object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Logs only when the reported progress is exactly a multiple of 20, so values such
                // as 35 are skipped.
                if (newProgress % 20 == 0) { // Log every 20%
                    Timber.tag("WebViewPerf").d("Progress: $newProgress%")
                }
            }
        }
    }

    /**
     * Half-screen pages show only the half-screen container; every other type shows the
     * full-screen container, with the toolbar only for FULL_WITH_HEADER.
     */
    private fun hideLoading() {
        binding.pageLoadingView.visibility = View.GONE
        when (args.param.pageType) {
            PageTypeEnum.HALF_SCREEN -> {
                binding.pageHalfScreen.visibility = View.VISIBLE
                binding.pageFullScreen.visibility = View.GONE
            }

            else -> {
                binding.pageHalfScreen.visibility = View.GONE
                binding.pageFullScreen.visibility = View.VISIBLE
                binding.toolbarFullScreen.visibility =
                    if (args.param.pageType == PageTypeEnum.FULL_WITH_HEADER) View.VISIBLE else View.GONE
            }
        }
    }

    private fun showLoading() {
        binding.pageLoadingView.visibility = View.VISIBLE
        binding.pageFullScreen.visibility = View.GONE
        binding.pageHalfScreen.visibility = View.GONE
    }

    fun handlePageStarted(
        url: String?,
        performanceTracker: WebViewPerformanceTracker
    ) {
        isError = false
        performanceTracker.startTime = System.currentTimeMillis()

        Timber.tag("WebViewPerf").d("Page started: $url")
    }

    /**
     * isError is passed to the view model as the loading flag, so a failed main-frame load is
     * reported as still loading rather than finished.
     */
    fun handlePageFinished(view: WebView?, performanceTracker: WebViewPerformanceTracker) {
        val loadTime = System.currentTimeMillis() - performanceTracker.startTime
        Timber.tag("WebViewPerf").d("✅ Page loaded in ${loadTime}ms")
        Timber.tag("WebViewPerf")
            .d("🚫 Blocked ${performanceTracker.blockedResources.size} resources")

        setupWebViewHeight(args.param.pageType)
        viewModel.loadingState(isError)

        // ✅ Re-enable images after page loads
        view?.settings?.apply {
            if (!loadsImagesAutomatically) {
                loadsImagesAutomatically = true
            }
        }
    }

    private fun handleReceivedError(
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        if (request?.isForMainFrame == true) {
            isError = true
            Timber.tag("WebViewMarketing").e("Error: ${error?.description}")
        }
    }

    private fun handleHttpError(
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        if (request?.isForMainFrame == true) {
            isError = true
            Timber.tag("WebViewMarketing").e("HTTP Error: ${errorResponse?.statusCode}")
        }
    }

    /**
     * ✅ Handle ad/tracking interception - blocked requests get an empty response
     */
    fun handleInterceptRequest(
        request: WebResourceRequest?,
        performanceTracker: WebViewPerformanceTracker
    ): WebResourceResponse? {
        // Returning null for a request with no URL, or for any unblocked URL, lets the WebView
        // fetch it normally.
        val url = request?.url?.toString() ?: return null

        if (shouldBlockResource(url)) {
            performanceTracker.blockedResources.add(url)
            Timber.tag("WebViewPerf").d("🚫 Blocked: $url")

            // A response with a null data stream answers the request with an empty body, so the
            // resource is never fetched over the network.
            return WebResourceResponse(
                "text/plain",
                "utf-8",
                null
            )
        }

        return null // Allow other resources
    }

    /**
     * ✅ Resource blocking by URL pattern
     */
    private fun shouldBlockResource(url: String): Boolean {
        val blockPatterns = listOf(
            "googletagmanager.com",
            "google-analytics.com",
            "doubleclick.net",
            "facebook.com/tr",
            "facebook.net",
            "connect.facebook.net",
            "googleadservices.com",
            "googlesyndication.com",
            "hotjar.com",
            "clarity.ms",
            "criteo.com",
            "advertising.com",
            "/ads/",
            "/ad.js",
            "/analytics.js",
            "/gtag/",
            "/fbevents.js"
        )

        return blockPatterns.any { url.contains(it, ignoreCase = true) }
    }

    // ===== WebView Height Setup =====

    fun setupWebViewHeight(pageType: PageTypeEnum) {
        when (pageType) {
            // With a 2000 px display and no heightPercentage, the default 80 gives (2000 × 80 /
            // 100f).toInt() = 1600 px of height for the container, inset by the horizontal padding
            // on both sides.
            PageTypeEnum.HALF_SCREEN -> {
                isFullScreen = false
                val displayHeight = resources.displayMetrics.heightPixels
                val percentHeight = args.param.heightPercentage ?: 80
                val calculatedHeight = (displayHeight * percentHeight / 100f).toInt()
                val marginHorizontal = resources.getDimensionPixelSize(R.dimen.pt_padding_horizontal)

                binding.webViewContainer.apply {
                    val layoutParams = binding.webViewContainer.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.apply {
                        height = calculatedHeight
                        matchConstraintPercentHeight = -1f
                        marginStart = marginHorizontal
                        marginEnd = marginHorizontal
                    }
                    // The modified params are assigned back so the container requests a new layout
                    // with them.
                    this.layoutParams = layoutParams
                }

                // A transparent root and WebView let the screen behind show around the half-height
                // panel.
                binding.root.setBackgroundColor(Color.TRANSPARENT)
                binding.webviewHalfScreen.setBackgroundColor(Color.TRANSPARENT)
            }

            else -> {
                // Sets isFullScreen to the same value mainView derived from the page type, since
                // both are called with args.param.pageType, so getWebView keeps returning the same
                // WebView.
                isFullScreen = true
                binding.webViewContainer.apply {
                    val layoutParams = binding.webViewContainer.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.apply {
                        height = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT_SPREAD
                        matchConstraintPercentHeight = 1f
                    }
                    this.layoutParams = layoutParams
                }
            }
        }
    }

    /**
     * Uses the same language rule as the URL choice; the navigation icon and both close buttons go
     * straight to backPressedByPass, skipping the page's own back history.
     */
    fun setupToolbar() = useContext { context ->
        val titleToShow = if (LocaleHelper.isIndonesian(
                LocaleHelper.retrieveAppLanguage(context, "en")
            )
        ) args.param.titleId else args.param.titleEn

        binding.apply {
            toolbarFullScreen.initialize(this@WebViewMarketingCustomFragment)
                .setTitle(titleToShow)
                .setNavigationOnClickListener {
                    backPressedByPass()
                }
                .setActionButtonEnable(true, args.param.dismissButtonRes)

            imgCloseHalfScreen.setOnClickListener { backPressedByPass() }
            imgCloseFullScreen.setOnClickListener { backPressedByPass() }
        }
    }

    // ===== Helper Functions =====

    private fun getWebView(): WebView = if (isFullScreen) {
        binding.webviewFullScreen
    } else {
        binding.webviewHalfScreen
    }

    /**
     * When isUseLoading is false the loading view is never shown, whatever the flag says.
     */
    private fun handleLoadingState(isLoading: Boolean) {
        if (isLoading && args.param.isUseLoading) {
            showLoading()
        } else {
            hideLoading()
        }
    }

    fun isTouchEnabled(): Boolean = args.param.isTouchable

    // ===== Event Handlers =====

    private fun handleTokenExpired(result: String?) = useContext {
        Timber.tag("WebViewMarketing").d("Token expired: $result")
        viewModel.getToken()
    }

    /**
     * A null or blank token is stored as is but never sent to the page.
     */
    private fun handleRenewToken(token: String?) {
        this.token = token.orEmpty()
        if (this.token.isNotBlank()) {
            reloadWithToken(this.token)
        }
    }

    fun handleCopyPromoCode(promoCode: String?) = useContext { context ->
        Timber.tag("WebViewMarketing").d("Copy promo code: $promoCode")
        // A null promo code is passed to the clipboard unchanged.
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(
            ClipData.newPlainText("PROMO_CODE_CLIPBOARD_LABEL", promoCode)
        )
    }

    fun handleCloseWebApp(result: String?) = useContext {
        Timber.tag("WebViewMarketing").d("Close web app: $result")
        backPressedByPass()
    }

    /**
     * The share click is tracked before the image is saved; when the view model returns no URI
     * nothing is shared and only an error is logged.
     */
    fun handleShareImage(base64Image: String?) = useContext {
        Timber.tag("WebViewMarketing").d("Share image")
        viewModel.trackingShareClickedEvent(webUrl)

        val imageUri = viewModel.getImageToShare(base64Image.orEmpty(), "marketing_custom_share.png")
        if (imageUri != null) {
            val shareIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_STREAM, imageUri)
                type = "image/*"
                // Grants the receiving app read access to the image URI, without which it could
                // not open the shared file.
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            }

            try {
                startActivity(Intent.createChooser(shareIntent, "Share"))
                // The caller's onShareImage callback runs only after the chooser starts without
                // throwing.
                args.param.onShareImage.invoke(base64Image.orEmpty())
            } catch (e: ActivityNotFoundException) {
                Timber.tag("WebViewMarketing").e(e, "No app to handle share")
            }
        } else {
            Timber.tag("WebViewMarketing").e("Failed to save image for sharing")
        }
    }

    fun handleGetRecapData(result: String?) = useContext {
        Timber.tag("WebViewMarketing").d("Get recap data: $result")
        // A null recap payload from the params is sent to the page as an empty string.
        val recapData = args.param.recapData
        receiveRecapData(recapData.orEmpty())
    }

    // ===== Disable Selection & Long Press =====

    private fun disableSelection() {
        getWebView().setOnLongClickListener { true }
    }

    // ===== Web Interactions =====

    fun reloadWithToken(payload: String) {
        Timber.tag("WebViewMarketing").d("Reload with token")
        val request = ReloadWithTokenRequest(payload)
        val strRequest = viewModel.convertToJsonString(request)
        val strEncode = viewModel.encodeToken(strRequest)
        val decryptText = JSONObject.quote(strEncode)

        val jsCode = "javascript: reloadWithToken($decryptText)"
        getWebView().evaluateJavascript(jsCode, null)
    }

    /**
     * The payload is quoted and escaped the same way as in reloadWithToken, then passed to the
     * page's receiveRecapData function.
     */
    fun receiveRecapData(payload: String) {
        Timber.tag("WebViewMarketing").d("Send recap data to web")
        val decryptText = JSONObject.quote(payload)

        val jsCode = "javascript: receiveRecapData($decryptText)"
        getWebView().evaluateJavascript(jsCode, null)
    }

}
