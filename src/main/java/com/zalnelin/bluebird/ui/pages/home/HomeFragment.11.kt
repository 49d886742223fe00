package com.zalnelin.bluebird.ui.pages.home

import android.animation.ObjectAnimator
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieAnimationView
import com.clevertap.android.pushtemplates.isNotNullAndEmpty
import com.clevertap.android.sdk.isNotNullAndBlank
import com.zalnelin.bluebird.BR
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.fileresourcemarketing.response.FileResourceMarketingResponse
import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.data.promo.models.HomeNativeDisplayWidget
import com.zalnelin.bluebird.data.promo.models.NativeDisplayUnit
import com.zalnelin.bluebird.databinding.HomeFragmentBinding
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.ui.MainActivity
import com.zalnelin.bluebird.ui.pages.webviewgamification.WebViewGamificationFragment
import com.zalnelin.bluebird.ui.pages.webviewgamification.WebViewGamificationParam
import com.zalnelin.bluebird.utils.DateUtils
import com.zalnelin.bluebird.utils.DensityUtils
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.constant.type.HomeMarketingWidgetTypeEnum
import com.zalnelin.bluebird.utils.extension.isDeeplink
import com.zalnelin.bluebird.utils.extension.isNullOrZero
import com.zalnelin.bluebird.utils.extension.openModalCall
import com.zalnelin.bluebird.utils.extension.showContactDriverTimeExpiredModal
import com.zalnelin.bluebird.utils.extension.showDialogWidget
import com.zalnelin.bluebird.utils.extension.useContext

class HomeFragment :
    BaseFragment<HomeFragmentBinding, HomeViewModel>(),
    NavigationCallback,
    MainFragmentCallback,
    AbstractSearchLocationFragment.GetFirstFavorite,
    AbstractSearchLocationFragment.OnAddressTappedListener,
    DialogMapFragment.GoogleMapDialogCallback,
    OnWidgetBtnFlatListener,
    BaseDialogCallback {

    /**
     * JvmField exposes these as plain fields with no accessors for Java callers.
     */
    @JvmField
    var mainActivity: MainActivity? = null
    @JvmField
    var gamificationItem: NativeDisplayUnit? = null
    @JvmField
    var passportEndYearItem: NativeDisplayUnit? = null
    @JvmField
    var customMarketingWebviewItem: NativeDisplayUnit? = null

    /**
     * These live on the class, not the instance, so they outlive this fragment and are shared.
     * Only this class can write them.
     */
    companion object {
        var crossSellTitle: String? = null
            private set
        var crossSellTitleCampaignId: String? = null
            private set
        var covidTitle: String? = null
            private set
    }

    /**
     * A no-op until assigned, and invoked when no marketing widget is shown.
     */
    private var updateListProductWidget: () -> Unit = { }

    private val viewModel by lazy {
        ViewModelProvider(this, factory)[HomeViewModel::class.java]
    }

    override val bindingVariable: Int
        get() = BR.viewModel

    override fun getLayoutId(): Int {
        return R.layout.home_fragment
    }

    override fun getViewModel(): HomeViewModel {
        return viewModel
    }

    private fun setupMarketingWidget(
        hmwte: HomeMarketingWidgetTypeEnum,
        contextClickable: View,
        clickableView: View,
        chevron: ImageView,
        onClick: () -> Unit
    ) {
        // The item is looked up when the tap happens, not when the listener is set, so a tap uses
        // whichever item field is current at that moment.
        contextClickable.setOnClickListener {
            val nativeDisplay: NativeDisplayUnit? = when (hmwte) {
                HomeMarketingWidgetTypeEnum.GAMIFICATION -> gamificationItem
                HomeMarketingWidgetTypeEnum.PASSPORT_END_YEAR -> passportEndYearItem
                HomeMarketingWidgetTypeEnum.CUSTOM_MARKETING_WEBVIEW -> customMarketingWebviewItem
                else -> null
            }
            // Clicks on an item without a web URL do nothing: no tracking event and no onClick.
            if (nativeDisplay != null && nativeDisplay.flatButtonHomeWebUrl.isNotNullAndEmpty()) {
                if (hmwte == HomeMarketingWidgetTypeEnum.PASSPORT_END_YEAR) {
                    val data = if (passportEndYearItem?.flatButtonHomeWebUrl.orEmpty().isEmpty()) {
                        passportEndYearItem?.flatButtonHomeWebUrl ?: ""
                    } else {
                        val enc = passportEndYearItem?.flatButtonHomeWebUrl ?: ""
                        val b64 = passportEndYearItem?.flatButtonParamB64 ?: ""
                        val byte = b64.toByteArray(Charsets.UTF_8)
                        // Built the same way as in goToPassportEndYear. NO_WRAP keeps the encoded
                        // value on one line inside the query. For example, URL "u" with param "ab"
                        // gives "u?data=YWI=".
                        enc + "?data=" + Base64.encodeToString(byte, Base64.NO_WRAP)
                    }
                    // The passport dialog needs both the URL and its encoded payload
                    if (!data.contains("?data=")) return@setOnClickListener
                }
                viewModel.trackNativeDisplayClickedEvent(nativeDisplay.campaignId)
                onClick()
            }
        }

        clickableView.setOnClickListener {
            handleChevronWidget(hmwte, chevron)
        }
    }

    private fun updateListWidget() {
        updateListProductWidget()
    }

    fun handleWidget(
        items: List<NativeDisplayUnit>?,
        containerView: ConstraintLayout,
        backgroundView: LinearLayout,
        lottieView: LottieAnimationView,
        imageButtonView: ImageView,
        setData: (Any?) -> Unit
    ) {
        useContext { ctx ->
            val nativeDisplay = items?.firstOrNull()

            when (val current = HomeNativeDisplayWidget.setCurrent(nativeDisplay, ctx)) {
                is HomeNativeDisplayWidget.Gamification -> {
                    containerView.visible()
                    backgroundView.visible()
                    lottieView.show()
                    setData(current.item)
                    // A failure while wiring clicks is logged, so the view event and margin update
                    // still run.
                    try {
                        setupMarketingWidget(HomeMarketingWidgetTypeEnum.GAMIFICATION, containerView, backgroundView, imageButtonView) { goToGamification() }
                    } catch (t: Throwable) {
                        Logs.shouldLog(t)
                    }
                    viewModel.trackNativeDisplayViewedEvent(current.item?.campaignId)
                    updateButtonFlatContainerMargin(false)
                }

                is HomeNativeDisplayWidget.PassportEndYear -> {
                    containerView.visible()
                    backgroundView.visible()
                    lottieView.gone()
                    setData(current.item)
                    try {
                        setupMarketingWidget(HomeMarketingWidgetTypeEnum.PASSPORT_END_YEAR, containerView, backgroundView, imageButtonView) { goToPassportEndYear() }
                    } catch (t: Throwable) {
                        Logs.shouldLog(t)
                    }
                    viewModel.trackNativeDisplayViewedEvent(current.item?.campaignId)
                    updateButtonFlatContainerMargin(false)
                }

                is HomeNativeDisplayWidget.CustomMarketingWebview -> {
                    containerView.visible()
                    backgroundView.visible()
                    lottieView.gone()
                    setData(current.item)
                    try {
                        setupMarketingWidget(HomeMarketingWidgetTypeEnum.CUSTOM_MARKETING_WEBVIEW, containerView, backgroundView, imageButtonView) { goToCustomMarketing() }
                    } catch (t: Throwable) {
                        Logs.shouldLog(t)
                    }
                    viewModel.trackNativeDisplayViewedEvent(current.item?.campaignId)
                    updateButtonFlatContainerMargin(false)
                }

                else -> {
                    containerView.gone()
                    backgroundView.gone()
                    try {
                        // Empty handlers replace the previous widget's click actions on the hidden
                        // views.
                        containerView.clickWithDebounce { }
                        backgroundView.clickWithDebounce { }
                    } catch (t: Throwable) {
                        Logs.shouldLog(t)
                    }
                    updateButtonFlatContainerMargin(true)
                    // Runs the assigned list refresh, or nothing if updateListProductWidget was
                    // never set.
                    updateListWidget()
                }
            }
        }
    }

    fun updateButtonFlatContainerMargin(isBannerVisible: Boolean) {
        if (!isAdded || view == null) return
        // The no-widget branch of handleWidget passes true, giving 64 dp. The widget branches pass
        // false, giving 15 dp.
        val desiredBottomMargin = if (isBannerVisible) {
            64
        } else {
            15
        }
        // The pixel value is computed before posting, while the attachment check above still holds
        // for requireContext.
        val bottomMargin = DensityUtils.convertDpToPixel(desiredBottomMargin, requireContext())
        // Posted so the margin is applied on a later frame. Attachment is checked again inside
        // because the fragment can detach before the runnable runs.
        binding.buttonFlatContainer.post {
            if (!isAdded || view == null) return@post
            val params = binding.buttonFlatContainer.layoutParams as? ViewGroup.MarginLayoutParams
            params?.bottomMargin = bottomMargin
            binding.buttonFlatContainer.layoutParams = params
        }
    }

    fun handleEmptyWidgetFromDeeplink() {
        handleEmptyWidget(HomeNativeDisplayWidget.CustomMarketingWebview(null))
    }

    /**
     * In-app message clicks are ignored on this screen.
     */
    override fun onInAppMessageClicked(deeplink: String?, payload: String?) {
    }

    fun handleChevronWidget(type: HomeMarketingWidgetTypeEnum, imgChevron: ImageView) {
        // This is an exhaustive when over the enum without an else, so a new enum constant needs a
        // branch here.
        val llChevronPosition = when (type) {
            HomeMarketingWidgetTypeEnum.GAMIFICATION -> binding.llGamification
            HomeMarketingWidgetTypeEnum.PASSPORT_END_YEAR -> binding.llPassportEndYear
            HomeMarketingWidgetTypeEnum.CUSTOM_MARKETING_WEBVIEW -> binding.llMarketingCustomWebview
        }

        // The chevron's rotation is the only toggle state. A tap during the 500 ms animation sees
        // a value that is neither 0 nor 180, so it takes this else branch and slides back to 0.
        if (imgChevron.rotation == 0f) {
            imgChevron.animate().rotation(180f).start()
            ObjectAnimator.ofFloat(llChevronPosition, "translationX", 0f, 180f).apply {
                duration = 500
            }.start()
        } else {
            imgChevron.animate().rotation(0f).start()
            ObjectAnimator.ofFloat(llChevronPosition, "translationX", 180f, 0f).apply {
                duration = 500
            }.start()
        }
    }

    fun handleMarketingMeta(response: FileResourceMarketingResponse) {
        goToCustomMarketing(response.content)
    }

    fun goToGamification() {
        viewModel.trackingGamificationClickedEvent()
        // A deeplink in directTo wins over the web URL. If neither is set, only the click event is
        // tracked.
        if (gamificationItem?.directTo.orEmpty().isDeeplink()) {
            handleDeeplink(gamificationItem?.directTo.orEmpty())
        } else if (gamificationItem?.flatButtonHomeWebUrl.isNotNullAndBlank()) {
            val param = WebViewGamificationParam(
                showTitle = true,
                url = gamificationItem?.flatButtonHomeWebUrl.orEmpty(),
                hasGamification = true,
                isExternal = true
            ).apply { onDismiss = {
                    viewModel.trackingTriggerGamificationEvent()
                    handleEmptyWidget(HomeNativeDisplayWidget.Gamification(null))
                }
            }
            showDialogWidget(
                fragment = WebViewGamificationFragment.newInstance(param),
                isCancelable = false,
                isFullScreen = true,
                style = R.style.FullScreenDialogBackgroundSemiTransparent,
                isDraggable = false
            )
        }
    }

    fun goToPassportEndYear() {
        val data = if (passportEndYearItem?.flatButtonHomeWebUrl.orEmpty().isEmpty()) {
            passportEndYearItem?.flatButtonHomeWebUrl ?: ""
        } else {
            val enc = passportEndYearItem?.flatButtonHomeWebUrl ?: ""
            val b64 = passportEndYearItem?.flatButtonParamB64 ?: ""
            val byte = b64.toByteArray(Charsets.UTF_8)
            enc + "?data=" + Base64.encodeToString(byte, Base64.NO_WRAP)
        }
        mainActivity?.let { activity ->
            activity.callPassportDialog(
                data.split("?data=")[0],
                data.split("?data=")[1],
                onButtonClicked = { activity.trackPassportEndYearClicked("widget") },
                onDismiss = {
                    viewModel.trackingTriggerEndYearPassportEvent()
                    handleEmptyWidget(HomeNativeDisplayWidget.PassportEndYear(null))
                }
            )
        }
    }

    fun goToCustomMarketing(response: String? = null) {
        useContext { ctx ->
            viewModel.trackingCustomMarketingWebviewClickedEvent()
            // The click event is tracked even when there is no item or activity to open.
            val item = customMarketingWebviewItem ?: return@useContext
            val currentMainActivity = mainActivity ?: return@useContext

            // "in" is the fallback language. Only "en" selects urlEN, and an empty choice falls
            // back to flatButtonHomeWebUrl.
            val appLanguage = LocaleHelper.retrieveAppLanguage(ctx, "in")
            var url = if (appLanguage == "en") item.urlEN else item.urlID
            if (url.isEmpty()) url = item.flatButtonHomeWebUrl ?: ""
            // The resolved URL only decides whether to follow a deeplink. The web view receives
            // both urlID and urlEN as stored.
            if (url.isDeeplink()) {
                handleDeeplink(url)
                return@useContext
            }

            currentMainActivity.callMarketingCustomWebView(
                urlID = item.urlID.orEmpty(),
                urlEN = item.urlEN.orEmpty(),
                pageType = item.pageType,
                buttonText = response.orEmpty(),
                titleID = item.titleID.orEmpty(),
                titleEN = item.titleEN.orEmpty(),
                heightPercentage = item.heightPercentage,
                onDismiss = {
                    viewModel.trackingTriggerCustomMarketingWebviewEvent()
                    handleEmptyWidget(HomeNativeDisplayWidget.CustomMarketingWebview(null))
                }
            )
        }
    }

    fun handleDeeplink(uri: String) {
        useContext { ctx ->
            ctx.trigger(uri)
        }
    }

    internal fun handleBannerCrossSellNativeDisplay(items: List<NativeDisplayUnit>) {
        // With an empty list, nothing is tracked and the previous titles stay as they were.
        items.firstOrNull()?.let {
            viewModel.trackNativeDisplayViewedEvent(it.campaignId)
            crossSellTitle = it.title
            crossSellTitleCampaignId = it.campaignId
        }
    }

    fun openCallModal(orderDetail: OrderDetail) {
        // The expired modal is shown only when endTime is set and getRelativeTime returns false.
        // Otherwise the call modal opens.
        if (!orderDetail.endTime.isNullOrZero() && !DateUtils.getRelativeTime(
                orderDetail.endTime,
                orderDetail.callDriverTime
            )
        ) {
            showContactDriverTimeExpiredModal({ })
        } else {
            openModalCall(orderDetail)
        }
        // The call-click event is tracked whichever modal was shown.
        viewModel.trackHomeClickCallEvent(orderDetail)
    }
}
