/*
 * Hosts the loyalty microsite in a WebView and connects it to native screens. mainView registers
 * observers on the ViewModel's LiveData, configures and wipes the WebView, then loads a URL built
 * from the navigation param. Events from the page (close, help center, more info, share reward,
 * reload, token expiry) arrive as LiveData values and are routed to the handle* methods. Results
 * go back into the page through evaluateJavascript, carrying a JSON payload encoded by the
 * ViewModel. The handlers use binding, so onCreateView must run before mainView or any of them.
 */
package com.zalnelin.bluebird.ui.pages.webviewloyalty

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.fileresource.response.FileResourceResponse
import com.zalnelin.bluebird.data.loyalty.request.ReloadWithTokenRequest
import com.zalnelin.bluebird.data.loyalty.request.ShareRewardStatusRequest
import com.zalnelin.bluebird.data.loyalty.request.LoyaltyMicrositeShareRewardRequest
import com.zalnelin.bluebird.data.loyalty.response.TokenExpiredResponse
import com.zalnelin.bluebird.databinding.WebViewLoyaltyFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.pages.contactcenter.ContactCenterParam
import com.zalnelin.bluebird.ui.pages.modaloptionwebviewloyalty.ModalOptionWebViewLoyaltyFragment
import com.zalnelin.bluebird.ui.pages.modaloptionwebviewloyalty.ModalOptionWebViewLoyaltyParam
import com.zalnelin.bluebird.ui.pages.modaltierupgradeloyalty.ModalTierUpgradeLoyaltyFragment
import com.zalnelin.bluebird.ui.pages.modaltierupgradeloyalty.ModalTierUpgradeLoyaltyParam
import com.zalnelin.bluebird.ui.pages.webviewmarketing.WebViewMarketingFragment
import com.zalnelin.bluebird.ui.pages.webviewmarketing.WebViewMarketingParam
import com.zalnelin.bluebird.utils.DeepLinkUtils
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.StateUtil
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.DialogModeEnum
import com.zalnelin.bluebird.utils.constant.type.FileResourceIdentifierEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.dismissDialogWidget
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.showBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.showDialogWidget
import com.zalnelin.bluebird.utils.extension.useContext
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The class is open and isTouchEnabled can be overridden. fitToSystemBar is forwarded to BasePage,
 * and newInstance builds the fragment with it set to false.
 */
open class WebViewLoyaltyFragment(
    override val fitToSystemBar: Boolean = true
) : BasePage(fitToSystemBar = fitToSystemBar) {
    /**
     * Assigned only in onCreateView; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: WebViewLoyaltyFragmentBinding
    private var isBottomSheetVisible = false
    private var isIntentSchemeCalled = false
    val args: WebViewLoyaltyFragmentArgs by navArgs()
    /**
     * Replaced in mainView by setWebUrl and in showErrorUrl by the parent url. It is also the host
     * reference that isPageHostUrl compares links against.
     */
    private var webUrl: String = "https://www.taxi-group.example/"
    private var realUrlFromClicked: String = ""
    /**
     * Holds the last renewed token; mainView clears it and handleRenewToken sets it.
     */
    private var token: String = ""
    /**
     * Comes from the expired-token payload and is sent back with the new token in reloadWithToken,
     * so it must be set before the renewed token arrives.
     */
    private var sessionContext: String = ""
    /**
     * Survives view recreation because mainView never resets it, so the open event fires once per
     * fragment instance even though onPageFinished runs for every loaded page.
     */
    private var isLoyaltyPageOpen: Boolean = true

    val viewModel: WebViewLoyaltyViewModel by viewModel()

    companion object {
        // Puts the param in the same bundle form navArgs() reads, so args works the same as when
        // the fragment is reached through navigation.
        fun newInstance(param: WebViewLoyaltyParam): WebViewLoyaltyFragment {
            return WebViewLoyaltyFragment(false).apply {
                arguments = WebViewLoyaltyFragmentArgs(param).toBundle()
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.web_view_loyalty_fragment,
                container,
                false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainView(binding, viewModel)
    }

    /**
     * Resumes the WebView's timers and scripts along with the fragment, and clears the
     * intent-scheme state on every return to the screen.
     */
    override fun onResume() {
        super.onResume()
        isIntentSchemeCalled = false
        realUrlFromClicked = ""
        binding.webView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    /**
     * Steps back through the WebView's own history first and leaves the page only when there is
     * nothing left to go back to.
     */
    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
            return
        }
        backPressedByPass()
    }

    /**
     * Leaves the page without checking web history. In dialog mode it dismisses the dialog,
     * otherwise it uses the base back handling; handleCloseMicrosite also comes here.
     */
    fun backPressedByPass() {
        if (args.param.isDialogMode) {
            dismissDialogWidget()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Observers are registered before the first loadUrl so they are in place while the page runs.
     */
    fun mainView(binding: WebViewLoyaltyFragmentBinding, model: WebViewLoyaltyViewModel) {
        useContext { ctx ->
            model.tokenExpiredLiveData.observeNonNull(viewLifecycleOwner, ::handleTokenExpired)
            model.closeMicrositeLiveData.observeNonNull(viewLifecycleOwner, ::handleCloseMicrosite)
            model.moreInfoLiveData.observeNonNull(viewLifecycleOwner, ::handleMoreInfo)
            model.helpCenterLiveData.observeNonNull(viewLifecycleOwner, ::handleHelpCenter)
            model.shareRewardLiveData.observeNonNull(viewLifecycleOwner, ::handleShareReward)
            model.reloadWebviewLiveData.observeNonNull(viewLifecycleOwner, ::handleReloadWebview)
            // These two use plain observe, so null values reach their handlers, which treat null
            // as "do nothing" or as an empty token.
            model.tokenLiveData.observe(viewLifecycleOwner, ::handleRenewToken)
            model.shareRewardCallbackLiveData.observe(
                    viewLifecycleOwner,
                    ::handleShareRewardStatus
            )
            model.getFileResourceOptionMenuLiveData.observeNonNull(
                    viewLifecycleOwner,
                    ::handleGetFileResourceOptionMenuLiveData
            )
            model.errorResourceFetcher.observeNonNull(viewLifecycleOwner, ::showErrorUrl)
            model.loadingStateLiveData.observeNonNull(viewLifecycleOwner, ::handleLoadingState)
            // The loader is switched on before loading; onPageFinished switches it off after every
            // page, including same-host navigations.
            model.loadingState(true)
            this@WebViewLoyaltyFragment.binding.viewModel = model
            token = ""
            webUrl = setWebUrl(args.param.pathUrlAdditonal, args.param.parentUrl)
            // reset the eZPoint home state
            if (StateUtil.getEZPointHomeState()) {
                StateUtil.setEZPointHomeState(false)
            }

            binding.webView.run {
                with(settings) {
                    javaScriptEnabled = true
                    loadWithOverviewMode = true
                    domStorageEnabled = true
                    allowContentAccess = true
                    useWideViewPort = false
                    builtInZoomControls = false
                    displayZoomControls = false
                    setSupportZoom(false)
                }
                // Exposed to page scripts as the global object JSBridge; the bridge receives the
                // ViewModel and the context.
                addJavascriptInterface(WebViewLoyaltyBridge(model, ctx), "JSBridge")
                // Runs before the first load, so each opening starts with no cookies, web storage,
                // history or cached files; with LOAD_NO_CACHE, pages are also fetched fresh
                // afterwards.
                clearCache()
                disableSelection()
                settings.cacheMode = WebSettings.LOAD_NO_CACHE
                webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                        // Only links on the microsite's own host load here, next to the JSBridge;
                        // every other link goes to an outside app.
                        if (isPageHostUrl(url)) {
                            view.loadUrl(url)
                        } else {
                            openOutsideWebView(url)
                        }
                        // Returning true in both branches means the WebView never navigates on its
                        // own; same-host pages are loaded explicitly above.
                        return true
                    }

                    override fun onPageFinished(view: WebView?, url: String?) {
                        super.onPageFinished(view, url)
                        if (isLoyaltyPageOpen) {
                            isLoyaltyPageOpen = false
                            loyaltyPageOpenEvent()
                        }
                        model.loadingState(false)

                    }
                }
            }

            // When touch is disabled, a listener that consumes every event stops the page from
            // being scrolled or tapped.
            if (!isTouchEnabled()) {
                binding.webView.setOnTouchListener { _, _ -> true }
            }
            refreshPageWebView()

            // Only "tierUpgraded" has an action. Its button picks the tier information resource by
            // app language, with "in" as the fallback: "en" gives the EN identifier and any other
            // code gives the ID identifier.
            val eventName = args.param.eventName
            if (eventName != null && !isBottomSheetVisible) {
                when (eventName) {
                    "tierUpgraded" -> {
                        val param = ModalTierUpgradeLoyaltyParam().apply {
                            onButtonClicked = {
                                val currentLanguageCode =
                                        LocaleHelper.retrieveAppLanguage(ctx, "in")
                                val fileResourceIdentifier =
                                        if (currentLanguageCode == "en") {
                                            FileResourceIdentifierEnum.LOYALTY_TIER_INFORMATION_EN.value
                                        } else {
                                            FileResourceIdentifierEnum.LOYALTY_TIER_INFORMATION_ID.value
                                        }
                                val fileResourceIdentifierEnum =
                                        FileResourceIdentifierEnum.getFileResourceIdentifierByValue(
                                                fileResourceIdentifier
                                        )
                                if (fileResourceIdentifierEnum != FileResourceIdentifierEnum.NONE) {
                                    model.getFileResource(fileResourceIdentifierEnum)
                                }
                            }
                        }
                        showBottomSheetWidget(
                                ModalTierUpgradeLoyaltyFragment.newInstance(param),
                                tag = "MODAL_TIER_UPGRADE",
                                mode = DialogModeEnum.SINGLE
                        )
                    }
                    else -> {}
                }
            }
            // Deep-link parameters are cleared only after the page and any modal have been set up
            // from args.
            DeepLinkUtils.clearParamDeepLink()
        }
    }

    /**
     * The loader is shown only when loading is on and the param allows it; any other case hides it
     * and shows the WebView.
     */
    private fun handleLoadingState(isShown: Boolean) {
        if (isShown && args.param.isUseLoading) {
            showLoading()
        } else {
            hideLoading()
        }
    }

    /**
     * The message is ignored. The URL falls back to the parent url without the additional path,
     * and the page is reloaded.
     */
    private fun showErrorUrl(message: String) {
        webUrl = args.param.parentUrl ?: ""
        refreshPageWebView()
    }

    open fun isTouchEnabled(): Boolean {
        return args.param.isTouchable
    }

    fun refreshPageWebView() {
        isIntentSchemeCalled = false
        realUrlFromClicked = ""
        binding.webView.loadUrl(webUrl)
    }

    private fun isPageHostUrl(url: String): Boolean {
        val uri = Uri.parse(url)
        val scheme = uri.scheme?.lowercase() ?: return false
        if (scheme != "https" && scheme != "http") return false
        val host = uri.host ?: return false
        return host.equals(Uri.parse(webUrl).host, ignoreCase = true)
    }

    /**
     * If no installed app can handle the link, the exception is printed and the tap has no visible
     * effect.
     */
    private fun openOutsideWebView(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    /**
     * While loading, the WebView is GONE rather than hidden behind the loader.
     */
    private fun showLoading() {
        binding.pageLoadingView.visibility = View.VISIBLE
        binding.webView.visibility = View.GONE
    }

    private fun hideLoading() {
        binding.pageLoadingView.visibility = View.GONE
        binding.webView.visibility = View.VISIBLE
    }

    /**
     * Builds a marketing web view dialog from a file resource: the title comes from the identifier
     * (both languages share one title), and an unknown identifier gives an empty title.
     */
    fun handleGetFileResourceOptionMenuLiveData(fileResourceResponse: FileResourceResponse) {
        val param =
                fileResourceResponse.run {
                    val title = when (identifier) {
                        FileResourceIdentifierEnum.LOYALTY_TIER_INFORMATION_ID.value,
                        FileResourceIdentifierEnum.LOYALTY_TIER_INFORMATION_EN.value ->
                            getString(R.string.modal_option_tier_information)

                        FileResourceIdentifierEnum.LOYALTY_TIER_BENEFIT_INFORMATION_ID.value,
                        FileResourceIdentifierEnum.LOYALTY_TIER_BENEFIT_INFORMATION_EN.value ->
                            getString(R.string.modal_option_tier_benefit_information)

                        FileResourceIdentifierEnum.LOYALTY_TERM_AND_CONDITION_ID.value,
                        FileResourceIdentifierEnum.LOYALTY_TERM_AND_CONDITION_EN.value ->
                            getString(R.string.modal_option_term_and_condition)

                        FileResourceIdentifierEnum.LOYALTY_FAQ_ID.value,
                        FileResourceIdentifierEnum.LOYALTY_FAQ_EN.value ->
                            getString(R.string.modal_option_faq)
                        else -> ""
                    }
                    // The string template turns a null url into the text "null".
                    var urlLink = "$url"

                    if (identifier.equals(
                                    FileResourceIdentifierEnum.LOYALTY_TIER_BENEFIT_INFORMATION_ID.value,
                                    ignoreCase = false
                            ) || identifier.equals(
                                    FileResourceIdentifierEnum.LOYALTY_TIER_BENEFIT_INFORMATION_EN.value,
                                    ignoreCase = false
                            )
                    ) {
                        // the benefit page is shown for the user's current tier
                        urlLink += "?tier=${UserUtil.getUser()?.lastTierInfo?.currentTier.orEmpty()}"
                    }
                    // The resolved url is passed directly, with NONE as the identifier.
                    WebViewMarketingParam(
                            title = title,
                            fileResourceIdentifier = FileResourceIdentifierEnum.NONE,
                            dismissButtonRes = R.drawable.ic_action_back,
                            url = urlLink
                    )
                }
        showDialogWidget(
                WebViewMarketingFragment.newInstance(param) {}
        )
    }

    /**
     * CookieManager and WebStorage are process-wide singletons, so this also clears cookies and
     * storage used by any other WebView in the app, not only this one.
     */
    fun clearCache() {
        binding.webView.run {
            clearCache(true)
            clearFormData()
            clearHistory()
            clearSslPreferences()
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()
            WebStorage.getInstance().deleteAllData()
        }
    }

    /**
     * A null payload does nothing. An empty one clears the session context, and a decodable one
     * stores its sessionContext, or "" if decoding yields null. Both non-null cases then ask the
     * ViewModel for a token, which handleRenewToken consumes from tokenLiveData.
     */
    fun handleTokenExpired(token: String?) {
        token?.run {
            if (length > 0) {
                val session = (viewModel.decodePayloadJSBridge(
                        token,
                        TokenExpiredResponse::class.java
                ) as TokenExpiredResponse?)?.sessionContext.orEmpty()
                sessionContext = session
            } else {
                this@WebViewLoyaltyFragment.sessionContext = ""
            }
            viewModel.getToken()
        }
    }

    /**
     * A null or blank token is stored as-is (null becomes "") and no reload happens; otherwise the
     * page is reloaded with it.
     */
    fun handleRenewToken(token: String?) {
        this.token = token.orEmpty()
        if (this.token.isNotBlank()) {
            reloadWithToken(this.token)
        }
    }

    fun handleShareRewardStatus(data: ShareRewardStatusRequest?) {
        data?.run {
            sendShareRewardStatus(data)
        }
    }

    fun handleCloseMicrosite(isShown: Boolean?) {
        if (isShown == true) {
            backPressedByPass()
        }
    }

    /**
     * Opens the contact center with a default ContactCenterParam.
     */
    fun handleHelpCenter(isShown: Boolean?) {
        if (isShown == true) {
            val directions =
                    WebViewLoyaltyFragmentDirections.actionToContactCenterFragment(
                            ContactCenterParam()
                    )
            findNavController().navigateSlideHorizontal(directions)
        }
    }

    /**
     * In the options sheet, an item with an identifier fetches that file resource, while an item
     * with a null identifier opens the contact center instead.
     */
    fun handleMoreInfo(isShown: Boolean?) {
        if (isShown == true) {
            val param = ModalOptionWebViewLoyaltyParam().apply {
                onItemClicked = { fileResourceIdentifier ->
                    if (fileResourceIdentifier != null) {
                        val fileResourceIdentifierEnum =
                                FileResourceIdentifierEnum.getFileResourceIdentifierByValue(
                                        fileResourceIdentifier
                                )
                        if (fileResourceIdentifierEnum != FileResourceIdentifierEnum.NONE) {
                            viewModel.getFileResource(fileResourceIdentifierEnum)
                        }
                    } else {
                        val directions =
                                WebViewLoyaltyFragmentDirections.actionToContactCenterFragment(
                                        ContactCenterParam()
                                )
                        findNavController().navigateSlideHorizontal(directions)
                    }
                }
            }
            showBottomSheetWidget(
                    ModalOptionWebViewLoyaltyFragment.newInstance(param)
            )
        }
    }

    /**
     * Requests missing the coupon id or the target email are dropped without feedback.
     */
    fun handleShareReward(data: LoyaltyMicrositeShareRewardRequest) {
        data.run {
            if (couponId != null && targetEmail != null) {
                viewModel.shareReward(couponId, targetEmail)
            }
        }
    }

    /**
     * Reloads whatever page is currently shown, which may differ from webUrl after same-host
     * navigation.
     */
    fun handleReloadWebview(isShown: Boolean?) {
        if (isShown == true) {
            binding.webView.reload()
        }
    }

    /**
     * Sends the token and the stored session context as JSON, encoded by the ViewModel. The result
     * goes to the page function reloadWithToken as a double-quoted string argument, and the
     * script's return value is discarded.
     */
    private fun reloadWithToken(token: String) {
        val json = ReloadWithTokenRequest(token, sessionContext).let {
            viewModel.convertToJsonString(it)
        }
        val base64 = viewModel.encodePayloadJSBridge(json)
        binding.webView.evaluateJavascript(
                "javascript: reloadWithToken(" + "\"$base64\"" + ")",
                null
        )
    }

    /**
     * Same encoding path as reloadWithToken, but the result goes to the page function
     * shareRewardStatus.
     */
    fun sendShareRewardStatus(request: ShareRewardStatusRequest) {
        request.run {
            val json = viewModel.convertToJsonString(request)
            val base64 = viewModel.encodePayloadJSBridge(json)
            binding.webView.evaluateJavascript(
                    "javascript: shareRewardStatus(" + "\"$base64\"" + ")",
                    null
            )
        }
    }

    /**
     * Consuming every long click stops text selection and the long-press menu inside the page.
     */
    fun disableSelection() {
        with(binding.webView) {
            setOnLongClickListener { true }
        }
    }

    /**
     * Sends the loyalty-page launch event to the CleverTap tracker with empty params.
     */
    fun loyaltyPageOpenEvent() {
        trackingEventHelper.launchLoyaltyPage(
                TrackerTypeEnum.CLEVERTAP.value,
                TrackingEventHelper.Params()
        )
    }

    // inserts the additional path in front of the "?language" query of the parent url
    fun setWebUrl(pathUrlAdditional: String?, parentUrl: String): String {
        return try {
            if (pathUrlAdditional.isNullOrBlank()) {
                parentUrl
            } else {
                val httpsPart = parentUrl.split("?language")
                val storeUrl = httpsPart[0]
                val langQueryPart = httpsPart[1]
                storeUrl + pathUrlAdditional + "?language" + langQueryPart
            }
        } catch (e: Exception) {
            parentUrl
        }
    }
}
