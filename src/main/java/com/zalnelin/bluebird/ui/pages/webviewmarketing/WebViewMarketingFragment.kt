/*
 * Hosts a promotional page in a WebView and lets the user apply the promo code it advertises. The
 * view model supplies either one file-resource URL, which is loaded into the main WebView by GET
 * or POST, or a list of HTML bundles, each rendered in its own child WebView inside containerView.
 * Loading, error, bundle and promo-location results arrive as LiveData observed in mainView. The
 * apply button runs checkingPromo. That maps the service type to directionId, may fetch promo
 * areas, takes the user through pick-up and destination dialogs under AND or OR rules, and ends in
 * handleDirection or setPromo. State is shared across these callbacks: directionId, promoCode,
 * webUrl and the intent-scheme flags, which onResume and refreshPageWebView reset.
 */
package com.zalnelin.bluebird.ui.pages.webviewmarketing

import com.zalnelin.bluebird.ui.pages.webview.WebViewWebClient
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings

import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.fileresource.response.FileResourceResponse
import com.zalnelin.bluebird.data.fileresourcemarketing.response.FileResourceMarketingResponse
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.data.promo.response.PromoLocationDataResponse
import com.zalnelin.bluebird.data.promo.response.PromoLocationDetailResponse
import com.zalnelin.bluebird.databinding.ItemWebviewMarketingFileresourceMarketingBinding
import com.zalnelin.bluebird.databinding.WebViewMarketingFragmentBinding
import com.zalnelin.bluebird.ui.BasePage
import com.zalnelin.bluebird.ui.pages.deliveryhome.DeliveryHomeParam
import com.zalnelin.bluebird.ui.pages.modal.ModalParam
import com.zalnelin.bluebird.ui.pages.promolocation.PromoLocationParam
import com.zalnelin.bluebird.ui.pages.rideflow.RideFlowParam
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.SubscriptionUtils
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.constant.type.DialogModeEnum
import com.zalnelin.bluebird.utils.constant.type.FileResourceIdentifierEnum
import com.zalnelin.bluebird.utils.constant.type.TagEnum
import com.zalnelin.bluebird.utils.extension.dismissBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.dp2px
import com.zalnelin.bluebird.utils.extension.isDialogWidgetMode
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontalById
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.extension.setMargins
import com.zalnelin.bluebird.utils.extension.showModal
import com.zalnelin.bluebird.utils.extension.showPromoLocationDialog
import com.zalnelin.bluebird.utils.extension.showPromoLocationSelectionBottomSheet
import com.zalnelin.bluebird.utils.extension.showSuccessSnackbar
import com.zalnelin.bluebird.utils.extension.useContext

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The class is open so subclasses can override isTouchEnabled. fitToSystemBar is forwarded to
 * BasePage; navigation-created instances keep the default of true, and newInstance passes false.
 */
open class WebViewMarketingFragment(override val fitToSystemBar: Boolean = true) : BasePage(fitToSystemBar = fitToSystemBar) {

    companion object {
        /**
         * Builds an instance outside the navigation graph. The param is packed with the generated
         * args class so navArgs can read it back, and the widget callback is stored for
         * checkingPromo to call when the page runs as a bottom-sheet widget.
         */
        fun newInstance(param: WebViewMarketingParam, onDirectionCallbackWidget: (String) -> Unit): WebViewMarketingFragment {
            return WebViewMarketingFragment(false).apply {
                arguments = WebViewMarketingFragmentArgs(param).toBundle()
                this.onDirectionCallbackWidget = onDirectionCallbackWidget
            }
        }
    }

    /**
     * Assigned in onCreateView and read by almost every method, so none of them may run before the
     * view exists.
     */
    lateinit var binding: WebViewMarketingFragmentBinding


    /**
     * Target service for navigation, set only by setDirectionId: 1 ride, 2 EZPAY, 3 rent, 4
     * delivery, as the branches in handleDirection label them. It stays null when no service type
     * matched. In that case handleDirection navigates nowhere, and setPromo falls back to -1 for
     * it.
     */
    private var directionId: Int? = null
    /**
     * Guard so the intent-scheme callback opens the browser at most once. It is cleared by
     * onResume, by refreshPageWebView, or when starting the browser throws.
     */
    private var isIntentSchemeCalled = false
    /**
     * URL that refreshPageWebView loads. It is replaced by the fetched file-resource URL or, when
     * that fetch fails, by args.param.url.
     */
    private var webUrl: String = "https://www.ride-service.example/"
    /**
     * First URL the WebView client reported since the last reset. sendToBrowser opens it
     * externally, and an empty value means there is nothing to open.
     */
    private var realUrlFromClicked: String = ""
    /**
     * Copied from args.param.promoCode in checkingPromo. It stays empty until the apply button is
     * pressed, and is then read by setPromo and the confirmation-page result.
     */
    private var promoCode: String = ""
    val args: WebViewMarketingFragmentArgs by navArgs()


    val viewModel: WebViewMarketingViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.web_view_marketing_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Wiring is done here rather than in onCreateView so that viewLifecycleOwner exists for
        // the LiveData observers.
        mainView(binding, viewModel)
    }

    override fun onResume() {
        super.onResume()
        // Resumes rendering and JavaScript timers paused in onPause. pauseTimers acts on every
        // WebView in the process, so resumeTimers must always pair with it.
        binding.webView.onResume()
        binding.webView.resumeTimers()
        // Clearing the flags after returning, for example from the external browser, lets the next
        // intent-scheme link open it again.
        isIntentSchemeCalled = false
        realUrlFromClicked = ""
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
        binding.webView.pauseTimers()
    }

    override fun onDestroyView() {
        // Destroys the main WebView and every bundle WebView in containerView before super tears
        // the view down.
        binding.webView.stopLoading() // Stop any loading
        binding.webView.destroy()
        destroyBundleWebViews()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Clears caches, history and the cookies of the process-wide CookieManager when the
        // fragment itself is destroyed, not only its view.
        cleanupWebView()
        super.onDestroy()
    }

    private fun destroyBundleWebViews() {
        // Reaches each child's WebView through its data binding. A child without a binding, or one
        // whose WebView is null, is skipped by the null-aware calls.
        for (i in 0 until binding.containerView.childCount) {
            DataBindingUtil.getBinding<ItemWebviewMarketingFileresourceMarketingBinding>(binding.containerView.getChildAt(i))?.webView?.destroy()
        }
    }

    @Suppress("Deprecation")
    private fun cleanupWebView() {
        // Any exception during teardown is printed and swallowed, so onDestroy still reaches
        // super.onDestroy.
        try {
            binding.webView.apply {
                stopLoading()
                removeJavascriptInterface("Android")
                webChromeClient = null
                clearCache(false)
                clearHistory()
                // Passing null means removal is not awaited. flush then writes the cookie store to
                // persistent storage.
                CookieManager.getInstance().removeAllCookies(null)
                CookieManager.getInstance().flush()
                destroy()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Expects binding to be inflated already, and is called once per view from onViewCreated. The
     * binding parameter and the binding field refer to the same object here.
     */
    fun mainView(binding: WebViewMarketingFragmentBinding, model: WebViewMarketingViewModel) {
        useContext {

            /** Observable */
            model.getFileResourceLiveData.observeNonNull(viewLifecycleOwner, ::handleGetFileResourceLiveData)
            model.errorResourceFetcher.observeNonNull(viewLifecycleOwner, ::showErrorUrl)
            model.loadingStateLiveData.observeNonNull(viewLifecycleOwner, ::handleLoadingState)
            model.promoLocationLiveData.observeNonNull(viewLifecycleOwner, ::handlePromoLocation)

            // The request is issued after the file-resource, error and loading observers are
            // attached, so its result cannot be missed. A null identifier falls back to NONE.
            model.getFileResource(args.param.fileResourceIdentifier ?: FileResourceIdentifierEnum.NONE)

            /** Another Observable */
            model.bundleMarketingResourcesLiveData.observeNonNull(viewLifecycleOwner, ::handleBundleResourcesMarketing)

            /** Setup Binding */
            this@WebViewMarketingFragment.binding.viewModel = model

            // The toolbar is configured only when it is enabled. The back arrow routes through
            // onBackPressed, and the action button uses dismissButtonRes.
            if (!args.param.disableToolbar) {
                binding.toolbar.initialize(this)
                    .setTitle(args.param.title)
                    .setNavigationOnClickListener { onBackPressed() }
                    .setActionButtonEnable(true, args.param.dismissButtonRes)
            }

            // A null or blank promo code hides the apply button. hideLoading applies the same test
            // to the whole action bar.
            if (args.param.promoCode.isNullOrBlank()) {
                binding.btnApply.visibility = GONE
            }

            // When the button is disabled, its listener is also removed. Otherwise, a page built
            // from metaList bundles only closes, because its button is relabelled in
            // handleBundleResourcesMarketing. A plain URL page runs the promo flow instead.
            when (args.param.isDisableApplyButton) {
                true -> {
                    binding.btnApply.isEnabled = false
                    binding.btnApply.setOnClickListener(null)
                }
                else -> {
                    binding.btnApply.isEnabled = true
                    binding.btnApply.setOnClickListener {
                        when (args.param.metaList.isNotEmpty()) {
                            true -> {
                                onBackPressed()
                            }
                            else -> {
                                checkingPromo()
                            }
                        }
                    }
                }
            }

            // set up WebView
            binding.webView.apply {
                // JavaScript and DOM storage are required for interactive marketing pages. The
                // user agent is replaced outright, not appended to.
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                settings.loadWithOverviewMode = true

                settings.userAgentString = "Android"
                // Together with loadWithOverviewMode, the page is laid out at its viewport width
                // and then zoomed out to fit the screen.
                settings.useWideViewPort = true
                settings.cacheMode = WebSettings.LOAD_DEFAULT
                settings.loadsImagesAutomatically = true
                settings.blockNetworkImage = false

                isHorizontalScrollBarEnabled = false
                webChromeClient = WebChromeClient()
                // The client takes its callbacks positionally, so their order must match the
                // WebViewWebClient constructor. The first callback does nothing.
                webViewClient = WebViewWebClient(
                    {

                    },
                    {
                        // Reports success to the caller, ends both loading indicators and restores
                        // default caching, which a pull-to-refresh had switched to LOAD_NO_CACHE.
                        args.param.onLoadWebResponse.invoke(true,null)
                        model.loadingState(false)
                        binding.swipeRefresh.isRefreshing = false
                        binding.webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
                    },
                    {
                        // Reports failure with the message, then performs the same cleanup as on
                        // success. When the message is the cleartext-not-permitted network error,
                        // the recorded URL is opened in an external browser instead.
                        args.param.onLoadWebResponse.invoke(false,it)
                        model.loadingState(false)
                        binding.swipeRefresh.isRefreshing = false
                        binding.webView.settings.cacheMode = WebSettings.LOAD_DEFAULT
                        if(it == "net::ERR_CLEARTEXT_NOT_PERMITTED"){
                            sendToBrowser()
                        }
                    },
                    args.param.finishUrl,
                    { url ->
                        lifecycleScope.launchWhenResumed {
                            // Navigation waits until the fragment is resumed, so a finish URL
                            // reached while paused is handled on return. An onFinish of 0 means
                            // there is no target. The reached URL is passed under the key
                            // finishUrl.
                            if(args.param.onFinish != 0){
                                findNavController().navigateSlideHorizontalById(
                                    R.id.webViewFragment,
                                    args.param.onFinish,
                                    Bundle().apply { putString("finishUrl",url) },
                                    args.param.onFinish,
                                    true
                                )
                            }
                        }
                    },
                    {_->
                        try {
                            // Only the first call since the last reset opens the browser. The flag
                            // then stays true, so repeated calls are ignored until onResume or a
                            // reload. If starting the activity throws, the flag and URL are
                            // cleared so a later link can try again.
                            if(!isIntentSchemeCalled){
                                isIntentSchemeCalled = true
                                sendToBrowser()
                                realUrlFromClicked = ""
                            }
                        }catch (e:ActivityNotFoundException){
                            isIntentSchemeCalled = false
                            realUrlFromClicked = ""
                        }catch (e:Exception){
                            isIntentSchemeCalled =false
                            realUrlFromClicked = ""
                        }
                    },
                    {
                        // Keeps the first URL after a reset and ignores later ones, and ignores
                        // all of them once the intent-scheme handler has fired. This is the URL
                        // sendToBrowser will open.
                        if(!isIntentSchemeCalled){
                            if(realUrlFromClicked.isEmpty()){
                                realUrlFromClicked = it
                            }
                        }
                    }
                )

                // Consuming every touch event makes the page non-interactive whenever
                // isTouchEnabled returns false.
                if (!isTouchEnabled()) {
                    binding.webView.setOnTouchListener { v, event -> true }
                }
            }

            // Pull-to-refresh reruns the same load path as the initial fetch: bundles when
            // metaList is present, otherwise webUrl.
            binding.swipeRefresh.setOnRefreshListener {
                // Pull-to-refresh bypasses the cache for this reload only. The default cache mode
                // is restored for later loads once the reload finishes.
                binding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
                refreshPageWebView()
            }

        }
    }

    private fun hideLoading() {
        // Reveals both the WebView and the bundle container; handleBundleResourcesMarketing hides
        // the WebView again for bundle pages.
        binding.pageLoadingView.visibility = GONE
        binding.webView.visibility = VISIBLE
        binding.containerView.visibility = VISIBLE
        // The action bar follows the same blank-promo-code test used for the apply button in
        // mainView.
        binding.actionContainer.visibility = if(args.param.promoCode.isNullOrBlank()) GONE else VISIBLE
        binding.shimmerContainer.hideShimmer()
    }

    private fun showLoading() {
        // Hides every content view. The shimmer is not restarted here, only stopped in
        // hideLoading.
        binding.pageLoadingView.visibility = VISIBLE
        binding.webView.visibility = GONE
        binding.containerView.visibility = GONE
        binding.actionContainer.visibility = GONE
    }

    private fun handleLoadingState(isLoading: Boolean) {
        // Loading is shown only when the caller opted in. With isUseLoading false, even a true
        // loading signal hides the loading view.
        if (isLoading && args.param.isUseLoading) showLoading()
        else hideLoading()
    }

    private fun showErrorUrl(errorAsString: String) {
        // The error text is not used. A failed fetch falls back to the URL given in args, or to an
        // empty string if none was given, and loads that.
        webUrl = args.param.url.orEmpty()
        refreshPageWebView()
    }

    open fun isTouchEnabled(): Boolean {
        // Comes straight from the args. Subclasses may override this to force touch on or off.
        return args.param.isTouchable
    }

    private fun refreshPageWebView() {
        useContext { ctx ->
            if(args.param.metaList.isNotEmpty()){
                val finalAppLanguage = LocaleHelper.retrieveAppLanguage(ctx, "id")
                // The app language defaults to "id". The value "in", which Java's Locale reports
                // for Indonesian, is mapped back to "id" before the fetch.
                viewModel.getBundleFileResources(args.param.metaList, if(finalAppLanguage == "in") "id" else finalAppLanguage)
            }else{
                // Resetting the flags before a new load lets links on the fresh page hand off to
                // the browser again.
                isIntentSchemeCalled =false
                realUrlFromClicked = ""
                // POST is used only when method is exactly "POST" and a body is present. The body
                // is sent as the string's UTF-8 bytes. Any other method, or a missing body, falls
                // back to a plain GET.
                if (args.param.method == "POST") {
                    if (args.param.param != null) {
                        binding.webView.postUrl(webUrl, args.param.param!!.toByteArray())
                    } else {
                        binding.webView.loadUrl(webUrl)
                    }
                } else {
                    binding.webView.loadUrl(webUrl)
                }
            }

        }
    }

    private fun handleGetFileResourceLiveData(fileResourceResponse: FileResourceResponse) {
        // Each emission replaces webUrl and reloads the page. In bundle mode the URL is stored,
        // but refreshPageWebView fetches bundles instead.
        webUrl = fileResourceResponse.url.toString()
        refreshPageWebView()
    }

    private fun sendToBrowser(){
        // Does nothing when no URL was recorded. Otherwise it starts ACTION_VIEW restricted to
        // browsable handlers. startActivity throws ActivityNotFoundException when no app can
        // handle it.
        if((realUrlFromClicked.length > 0)){
            val fallbackIntent = Intent(Intent.ACTION_VIEW, Uri.parse(realUrlFromClicked))
            fallbackIntent.addCategory(Intent.CATEGORY_BROWSABLE)
            startActivity(fallbackIntent)
        }
    }

    /**
     * With isPreOrderChanged true, PreOrder is cleared and then refilled with whichever places are
     * non-null, so the next screen sees only these places. With false, PreOrder is left as it is.
     * Navigation happens in either case.
     */
    fun handleActionTo(
        isMain: Boolean = false,
        direction: NavDirections,
        destinationPlaceModel: MPLData? = null,
        pickUpPlaceModel: MPLData? = null,
        isPreOrderChanged: Boolean = true
    ) {
        if (isPreOrderChanged) {
            PreOrder.delete()
            destinationPlaceModel?.let { PreOrder.updateDropOff(it) }
            pickUpPlaceModel?.let { PreOrder.updatePickUp(it) }
        }
        navigateSlideHorizontal(isMain, direction)
    }

    /**
     * Navigates according to directionId, then applies the promo if isSetPromo is set. For
     * confirmation-page callers the given isPreOrderChanged is honoured. Elsewhere it is forced to
     * true, so a non-confirmation call with false still clears PreOrder. EZPAY receives only the
     * drop-off, and rent receives no places.
     */
    fun handleDirection(
        pickUp: MPLData? = null,
        dropOff: MPLData? = null,
        data: PromoLocationDataResponse? = null,
        isSetPromo: Boolean = true,
        promoMandatoryType: Int = 0,
        isPreOrderChanged: Boolean = true
    ) {
        // A null or unlisted directionId matches no branch. No navigation happens, but the promo
        // step below still runs.
        when (directionId) {
            // Ride
            1 -> {
                handleActionTo(
                    isMain = false,
                    direction = com.zalnelin.bluebird.ui.pages.webviewmarketing.WebViewMarketingFragmentDirections.actionToRideFlowFragment(
                        RideFlowParam(
                            promoLocation = data,
                            destinationPlaceModel = dropOff,
                            pickupPlaceModel = pickUp
                        )
                    ),
                    destinationPlaceModel = dropOff,
                    pickUpPlaceModel = pickUp,
                    isPreOrderChanged = when (args.param.isFromConfirmationPage) {
                        true -> isPreOrderChanged
                        else -> true
                    }
                )
            }

            //EZPAY
            2 -> {
                handleActionTo(
                    isMain = false,
                    direction = com.zalnelin.bluebird.ui.pages.webviewmarketing.WebViewMarketingFragmentDirections.actionToEasyRideFragment(),
                    destinationPlaceModel = dropOff,
                    isPreOrderChanged = when (args.param.isFromConfirmationPage) {
                        true -> isPreOrderChanged
                        else -> true
                    }
                )
            }

            // RENT
            3 -> {
                handleActionTo(
                    isMain = false,
                    direction = WebViewMarketingFragmentDirections.actionToRentHomeFragment(),
                    isPreOrderChanged = when (args.param.isFromConfirmationPage) {
                        true -> isPreOrderChanged
                        else -> true
                    }
                )
            }

            // DELIVERY
            4 -> {
                handleActionTo(
                    isMain = false,
                    direction = com.zalnelin.bluebird.ui.pages.webviewmarketing.WebViewMarketingFragmentDirections.actionToDeliveryHomeFragment(
                        DeliveryHomeParam(
                            promoLocation = data,
                            destinationPlaceModel = dropOff,
                            pickupPlaceModel = pickUp
                        )
                    ),
                    destinationPlaceModel = dropOff,
                    pickUpPlaceModel = pickUp,
                    isPreOrderChanged = when (args.param.isFromConfirmationPage) {
                        true -> isPreOrderChanged
                        else -> true
                    }
                )
            }
        }

        // The promo is applied after navigation has been requested. confirmationChangeSubs2Promo
        // may first ask to replace an applied subscription. A nonzero promoMandatoryType overrides
        // setPromo's own derivation.
        if (isSetPromo) {
            useContext {
                confirmationChangeSubs2Promo {
                    setPromo(promoCode, data, promoLocationMandatoryType = promoMandatoryType)
                }
            }
        }
    }

    fun setFragmentResultConfirmationPage(
        destinationId: Int,
        pickUpSelected: MPLData?,
        dropOffSelected: MPLData?,
        message: String?
    ) {
        // Sends the result through the activity's fragment manager under this key, so the listener
        // must use the same key and manager. The subscription order id is always sent as -1.
        requireActivity().supportFragmentManager.setFragmentResult(
            "RESULT_IS_FROM_CONFIRMATION_PAGE",
            bundleOf(
                "ARG_FROM_CONFIRMATION_PAGE" to args.param.isFromConfirmationPage,
                "ARG_PROMO_CODE" to promoCode,
                "ARG_FROM_CONFIRMATION_DESTINATION" to destinationId,
                "ARG_FROM_CONFIRMATION_PICKUP" to pickUpSelected,
                "ARG_FROM_CONFIRMATION_DROP_OFF" to dropOffSelected,
                "ARG_MESSAGE" to message,
                "ARG_SUBSCRIPTION_ORDER_ID" to -1L
            )
        )
        // Popping after the result is posted returns to the confirmation page, which then reads
        // it.
        findNavController().popBackStack()
    }

    /**
     * Chooser used for OR rules. The user picks pick-up or destination, and a single-choice area
     * dialog opens with rules 2, so its selection resolves through the OR branch. Direction 4 uses
     * the delivery titles, and sourceServiceType is the view model's category for directionId.
     */
    fun callingDialogPromoLocationSelection(data: PromoLocationDataResponse) {
        showPromoLocationSelectionBottomSheet(
            onPickUpSelected = {
                callingDialogPromoLocation(
                    data = data,
                    param = PromoLocationParam(
                        pickUpLocation = data.pickupAreaList,
                        destinationLocation = null,
                        title = when (directionId) {
                            4 -> getString(R.string.promo_location_pickup_delivery)
                            else -> getString(R.string.promo_location_pickup)
                        },
                        rules = 2,
                        backButtonIsVisible = true
                    ),
                    mode = DialogModeEnum.SINGLE
                )
            },
            onDestinationSelected = {
                callingDialogPromoLocation(
                    data = data,
                    param = PromoLocationParam(
                        pickUpLocation = null,
                        destinationLocation = data.destinationAreaList,
                        title = when (directionId) {
                            4 -> getString(R.string.promo_location_destination_delivery)
                            else -> getString(R.string.promo_location_destination)
                        },
                        rules = 2,
                        backButtonIsVisible = true
                    ),
                    mode = DialogModeEnum.SINGLE
                )
            },
            sourceServiceType = viewModel.getCategoryFromDirection(directionId)
        )
    }

    /**
     * Opens the area dialog. A selection is passed on with any earlier pick-up carried over when
     * this dialog returns none. The third argument, false, is passed positionally to
     * showPromoLocationDialog.
     */
    fun callingDialogPromoLocation(
        data: PromoLocationDataResponse,
        param: PromoLocationParam,
        pickUpSelectedLocation: MPLData? = null,
        mode: DialogModeEnum = DialogModeEnum.SINGLE
    ) {
        showPromoLocationDialog(
            param = param,
            onSelectedLocation = { pickUp, dropOff ->
                handleSelectedLocationDialogPromoLocation(
                    data = data,
                    rules = param.rules,
                    pickUpSelectedLocation = pickUp ?: pickUpSelectedLocation,
                    dropOffSelectedLocation = dropOff
                )
            },
            onClose = { _, _ ->
                if (directionId != 2) {
                    handleCloseDialogPromoLocation(
                        data = data,
                        rules = param.rules,
                        pickUpLocations = data.pickupAreaList,
                        dropOffLocations = when (pickUpSelectedLocation) {
                            null -> null
                            else -> data.destinationAreaList
                        }
                    )
                }
            },
            false,
            mode = mode
        )
    }

    fun handleSelectedLocationDialogPromoLocation(
        data: PromoLocationDataResponse,
        rules: Int,
        pickUpSelectedLocation: MPLData?,
        dropOffSelectedLocation: MPLData?
    ) {
        // Rule 1 (AND) needs both ends. A pick-up alone opens the destination dialog in MULTIPLE
        // mode and carries the pick-up along. Both ends go to handlingPromoLocationAND. A
        // destination alone is accepted only for EZPAY, whose flow asks for a destination only.
        when (rules) {

            /** Handling AND Logic */
            1 -> {
                if (dropOffSelectedLocation == null && pickUpSelectedLocation != null) {
                    callingDialogPromoLocation(
                        data = data,
                        param = PromoLocationParam(
                            pickUpLocation = null,
                            destinationLocation = data.destinationAreaList,
                            title = when (directionId) {
                                4 -> getString(R.string.promo_location_destination_delivery)
                                else -> getString(R.string.promo_location_destination)
                            },
                            rules = data.rules,
                            backButtonIsVisible = true
                        ),
                        pickUpSelectedLocation = pickUpSelectedLocation,
                        mode = DialogModeEnum.MULTIPLE
                    )
                } else if (dropOffSelectedLocation != null && pickUpSelectedLocation != null) {
                    handlingPromoLocationAND(
                        data = data,
                        pickUp = pickUpSelectedLocation,
                        destination = dropOffSelectedLocation
                    )
                } else if (dropOffSelectedLocation != null && pickUpSelectedLocation == null) {
                    if (directionId == 2) handlingDestinationLocationSelectedOR(data, dropOffSelectedLocation)
                }
            }

            /** Handling OR Logic */
            2 -> {
                // Under rule 2 (OR), a single end is enough. If both are somehow present, the
                // pick-up wins.
                if (pickUpSelectedLocation != null) {
                    handlingPickUpLocationSelectedOR(data, pickUpSelectedLocation)
                } else if (dropOffSelectedLocation != null) {
                    handlingDestinationLocationSelectedOR(data, dropOffSelectedLocation)
                }
            }
        }
    }

    fun handleCloseDialogPromoLocation(
        data: PromoLocationDataResponse,
        rules: Int,
        pickUpLocations: List<PromoLocationDetailResponse>?,
        dropOffLocations: List<PromoLocationDetailResponse>?
    ) {
        // Rule 1 reopens the pick-up dialog only when a destination list is given and non-empty.
        // For example, closing the destination step after picking a pick-up restarts at the
        // pick-up dialog. Any other rule returns to the OR chooser.
        when (rules) {
            1 -> {
                if (dropOffLocations != null && dropOffLocations.isNotEmpty()) {
                    val dialog = PromoLocationParam(
                        pickUpLocation = data.pickupAreaList,
                        destinationLocation = null,
                        title = when (directionId) {
                            4 -> getString(R.string.promo_location_pickup_delivery)
                            else -> getString(R.string.promo_location_pickup)
                        },
                        rules = rules,
                        backButtonIsVisible = false
                    )
                    // The reopened dialog has no back button and uses REPLACE mode. Closing it
                    // calls back with a null destination list, which ends the chain.
                    showPromoLocationDialog(
                        param = dialog,
                        onSelectedLocation = { pickUp, _ ->
                            handleSelectedLocationDialogPromoLocation(
                                data = data,
                                rules = dialog.rules,
                                pickUpSelectedLocation = pickUp,
                                dropOffSelectedLocation = null
                            )
                        },
                        onClose = { _, _ ->
                            handleCloseDialogPromoLocation(
                                data = data,
                                rules = rules,
                                pickUpLocations = pickUpLocations,
                                dropOffLocations = null
                            )
                        },
                        false,
                        mode = DialogModeEnum.REPLACE
                    )
                }
            }

            else -> callingDialogPromoLocationSelection(data)
        }
    }

    fun handlingPickUpLocationSelectedOR(data: PromoLocationDataResponse, placeModel: MPLData) {
        // From the confirmation page, the promo is set directly with the chosen pick-up, and a
        // null directionId is sent as -1. Elsewhere, navigation runs with mandatory type 1,
        // matching what setPromo would derive for a pick-up alone.
        when (args.param.isFromConfirmationPage) {
            true -> confirmationChangeSubs2Promo {
                setPromo(promoCode, data, pickUpSelected = placeModel, destinationId = directionId ?: -1)
            }
            else -> {
                handleDirection(
                    pickUp = placeModel,
                    dropOff = null,
                    data = data,
                    promoMandatoryType = 1
                )
            }
        }
    }

    fun handlingDestinationLocationSelectedOR(data: PromoLocationDataResponse, placeModel: MPLData) {
        // Same split as the pick-up case, with mandatory type 2 for a destination alone.
        when (args.param.isFromConfirmationPage) {
            true -> confirmationChangeSubs2Promo { setPromo(promoCode, data, dropOffSelected = placeModel, destinationId = directionId ?: -1) }
            else -> {
                handleDirection(
                    pickUp = null,
                    dropOff = placeModel,
                    data = data,
                    promoMandatoryType = 2
                )
            }
        }
    }

    fun handlingPromoLocationAND(data: PromoLocationDataResponse, pickUp: MPLData, destination: MPLData) {
        // Same split, with mandatory type 3 for a pick-up and destination chosen together.
        when (args.param.isFromConfirmationPage) {
            true -> confirmationChangeSubs2Promo { setPromo(promoCode, data, pickUpSelected = pickUp, dropOffSelected = destination, destinationId = directionId ?: -1) }
            else -> {
                handleDirection(
                    pickUp = pickUp,
                    dropOff = destination,
                    data = data,
                    promoMandatoryType = 3
                )
            }
        }
    }

    /**
     * Handles the getPromoLocation result that checkingPromo requested.
     */
    fun handlePromoLocation(data: PromoLocationDataResponse) {
        val dialog: PromoLocationParam?

        if (data.pickupAreaList.isEmpty() && data.destinationAreaList.isEmpty()) {
            handleDirection(
                pickUp = null,
                dropOff = null,
                data = null,
                isSetPromo = true,
                promoMandatoryType = 0,
                isPreOrderChanged = false
            )
            return
        }

        // Confirmation-page callers skip the area dialogs entirely, and the promo is applied with
        // no places.
        when (args.param.isFromConfirmationPage) {
            true -> {
                handleDirection(
                    pickUp = null,
                    dropOff = null,
                    data = null,
                    isSetPromo = true,
                    isPreOrderChanged = false
                )
            }
            else -> {
                when (directionId) {
                    // EZPAY asks only for a destination, whatever the rule.
                    2 -> {
                        dialog = PromoLocationParam(
                            pickUpLocation = null,
                            destinationLocation = data.destinationAreaList,
                            title = getString(R.string.promo_location_destination),
                            rules = data.rules,
                            backButtonIsVisible = false
                        )

                        callingDialogPromoLocation(
                            data = data,
                            param = dialog,
                            pickUpSelectedLocation = null,
                            mode = DialogModeEnum.SINGLE
                        )
                    }
                    else -> {
                        // Under the AND rule, the flow starts with the pick-up dialog, and
                        // destination follows via handleSelectedLocationDialogPromoLocation. Any
                        // other rule value opens the chooser.
                        when (data.rules) {
                            // AND case
                            1 -> {
                                dialog = PromoLocationParam(
                                    pickUpLocation = data.pickupAreaList,
                                    destinationLocation = null,
                                    title = when (directionId) {
                                        4 -> getString(R.string.promo_location_pickup_delivery)
                                        else -> getString(R.string.promo_location_pickup)
                                    },
                                    rules = data.rules,
                                    backButtonIsVisible = false
                                )

                                callingDialogPromoLocation(
                                    data = data,
                                    param = dialog,
                                    pickUpSelectedLocation = null,
                                    mode = DialogModeEnum.SINGLE
                                )
                            }

                            // OR case
                            else -> callingDialogPromoLocationSelection(data)
                        }
                    }
                }
            }
        }
    }

    fun setDirectionId() {
        // Leaves directionId unchanged when serviceType matches none of the four categories, so it
        // stays null on first use.
        when {
            args.param.serviceType == CategoryEnum.RIDE.value -> {
                directionId = 1
            }
            args.param.serviceType == CategoryEnum.RENT.value -> {
                directionId = 3
            }
            args.param.serviceType == CategoryEnum.DELIVERY.value -> {
                directionId = 4
            }
            args.param.serviceType == CategoryEnum.EZPAY.value -> {
                directionId = 2
            }
        }
    }

    /**
     * Replaced by newInstance. The default ignores the service type.
     */
    internal var onDirectionCallbackWidget = { _: String -> }

    fun checkingPromo() {
        // A null promo code leaves promoCode at its previous value, empty on the first press.
        args.param.promoCode?.let { promoCode = it }
        // With no service type, directionId stays as it was, null the first time. handleDirection
        // then only applies the promo, without touching PreOrder.
        if (args.param.serviceType.isNullOrBlank()) {
            handleDirection(isPreOrderChanged = false)
        } else {
            if(args.param.isFromConfirmationPage){
                setDirectionId()
            }else{
                // ketika context mode bottomsheet widget
                if (isDialogWidgetMode()) {
                    // In widget mode the sheet is dismissed and the service type is handed to the
                    // host. The promo is not applied here.
                    dismissBottomSheetWidget()
                    onDirectionCallbackWidget(args.param.serviceType.orEmpty())
                    return
                }
                setDirectionId()
            }
            when {
                // Rent navigates without looking up promo areas. The confirmation page keeps
                // PreOrder unchanged, and other callers clear it.
                directionId == 3 -> {
                    handleDirection(
                        pickUp = null,
                        dropOff = null,
                        data = null,
                        promoMandatoryType = 0,
                        isPreOrderChanged = when (args.param.isFromConfirmationPage) {
                            true -> false
                            else -> true
                        }
                    )
                }
                // For example, serviceType RIDE with a promo code gives directionId 1. The area
                // lookup here then continues in handlePromoLocation once the LiveData emits. The
                // non-null check makes the !! below hold.
                directionId != null && args.param.promoCode != null -> {
                    viewModel.getPromoLocation(
                        args.param.promoCode!!,
                        args.param.serviceTypeCode,
                        args.param.serviceTypeName,
                        args.param.bookingTypeName
                    )
                }
                // Without a usable direction or code, the confirmation page still applies the
                // promo. A null directionId is sent back as -1.
                args.param.isFromConfirmationPage -> confirmationChangeSubs2Promo {
                    setPromo(
                        promoCode,
                        promoLocationData = null,
                        pickUpSelected = null,
                        dropOffSelected = null,
                        destinationId = directionId ?: -1
                    )
                }
                else -> handleDirection(
                    pickUp = null,
                    dropOff = null,
                    data = null,
                    promoMandatoryType = 0
                )
            }
        }
    }

    /**
     * Clears any applied subscription first, then records the promo on the view model and on the
     * pre-order.
     */
    fun setPromo(
        promoCode: String,
        promoLocationData: PromoLocationDataResponse? = null,
        pickUpSelected: MPLData? = null,
        dropOffSelected: MPLData? = null,
        destinationId: Int = -1,
        promoLocationMandatoryType: Int = 0
    ) {
        useContext {

            // clear the applied subscription
            SubscriptionUtils.clearSubscription()

            // A nonzero caller value wins. With 0, the type is derived from the chosen places:
            // pick-up only gives 1, drop-off only gives 2, both give 3, and neither gives 0.
            val type = when (promoLocationMandatoryType) {
                0 -> when {
                    pickUpSelected != null && dropOffSelected != null -> 3
                    dropOffSelected == null && pickUpSelected != null -> 1
                    pickUpSelected == null && dropOffSelected != null -> 2
                    else -> 0
                }
                else -> promoLocationMandatoryType
            }

            // isCopied is true exactly when the branch below copies the code to the clipboard.
            viewModel.updatePromo(promoCode, promoLocationData, type, isCopied = !args.param.isFromConfirmationPage)
            viewModel.updatePreOrder(promoCode, pickUpSelected, dropOffSelected)

            when (args.param.isFromConfirmationPage) {
                true -> {
                    // The message is set only when a subscription was applied, telling the
                    // confirmation page that the subscription was swapped for the promo.
                    setFragmentResultConfirmationPage(
                        destinationId = destinationId,
                        pickUpSelected = pickUpSelected,
                        dropOffSelected = dropOffSelected,
                        message = when (args.param.subsApplied) {
                            null -> null
                            else -> getString(R.string.promo_code_subscription_change_to_promo)
                        }
                    )
                }
                else -> {
                    // promo applied
                    // copy to clipboard
                    val clipboard = it.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // The clipboard receives the code as plain text. The success snackbar follows.
                    val clip = ClipData.newPlainText("PROMO_CODE_CLIPBOARD_LABEL", promoCode)
                    clipboard.setPrimaryClip(clip)
                    showSuccessSnackbar(getString(R.string.promo_promo_code_used_title))
                }
            }
        }
    }

    fun confirmationChangeSubs2Promo(onActionChanged: () -> Unit) {
        // A null or zero subscription order id means no subscription is applied, so the action
        // runs at once.
        if (args.param.subsApplied?.subsOrderId.orZero() == 0L) {
            onActionChanged()
        } else {
            when (args.param.isFromConfirmationPage) {
                true -> {
                    // On the confirmation page, the action runs only when the primary button is
                    // pressed. Cancelling leaves both the promo and the subscription unchanged.
                    showModal(
                        param = ModalParam(
                            title = getString(R.string.promo_change_subs_title),
                            description = getString(R.string.promo_change_subs_description),
                            primaryButtonText = getString(R.string.promo_change_subs_confirm),
                            secondaryButtonText = getString(R.string.promo_change_subs_cancel),
                            imageRes = R.drawable.ig_promo_delete
                        ).apply {
                            onPrimaryClicked = {
                                onActionChanged()
                            }
                        },
                        false,
                        tag = TagEnum.MODAL_CHANGING_SUBS_TO_PROMO.key
                    )
                }
                else -> onActionChanged()
            }
        }
    }

    fun handleBundleResourcesMarketing(responses: List<FileResourceMarketingResponse>) {
        // Switches to bundle view and ends loading and pull-to-refresh, because the WebView
        // success callback never fires for this path.
        useContext {
            viewModel.loadingState(false)
            binding.swipeRefresh.isRefreshing = false

            // The main WebView is hidden, and the apply button is shown and relabelled even when
            // no promo code exists. In mainView, its click then only goes back.
            binding.webView.visibility = GONE
            binding.containerView.visibility = VISIBLE
            binding.actionContainer.visibility = VISIBLE
            binding.btnApply.visibility = VISIBLE
            binding.btnApply.text = getString(R.string.webview_marketing_understand)

            // Old child WebViews are destroyed before they are removed, so a refresh does not keep
            // earlier instances alive.
            destroyBundleWebViews()
            binding.containerView.removeAllViews()
            // Applies a 24 dp top margin, converted to pixels for the current display.
            binding.containerView.setMargins(top = it.dp2px(24f))
            responses.onEach { response ->
                val bindingContainer = ItemWebviewMarketingFileresourceMarketingBinding.inflate(LayoutInflater.from(requireContext()))
                bindingContainer.tvTitle.text = "Tes"
                bindingContainer.tvTitle.visibility = GONE
                // Each response's HTML is loaded with a null base URL, so relative links and
                // resources in it have no page to resolve against.
                bindingContainer.webView.loadDataWithBaseURL(null, response.content, "text/html", "UTF-8", null)
                binding.containerView.addView(bindingContainer.root)
            }
        }
    }
}
