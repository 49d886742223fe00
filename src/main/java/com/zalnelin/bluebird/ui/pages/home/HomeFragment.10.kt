package com.zalnelin.bluebird.ui.pages.home

import android.location.Location
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.airbnb.lottie.LottieAnimationView
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.data.payment.models.SupportedPaymentMethod
import com.zalnelin.bluebird.data.promo.models.HomeNativeDisplayWidget
import com.zalnelin.bluebird.data.promo.models.NativeDisplayUnit
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.ui.holders.HomeBannerHolder
import com.zalnelin.bluebird.ui.holders.HomeNewsHolder
import com.zalnelin.bluebird.ui.pages.contactcenter.ContactCenterParam
import com.zalnelin.bluebird.ui.pages.main.MainFragmentDirections
import com.zalnelin.bluebird.ui.pages.modalpayment.ModalPaymentFragment
import com.zalnelin.bluebird.ui.pages.modalpayment.ModalPaymentParam
import com.zalnelin.bluebird.ui.pages.webviewmarketing.WebViewMarketingParam
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.constant.type.DialogModeEnum
import com.zalnelin.bluebird.utils.constant.type.FileResourceIdentifierEnum
import com.zalnelin.bluebird.utils.constant.type.HomeMarketingWidgetTypeEnum
import com.zalnelin.bluebird.utils.constant.type.PaymentMethodEnum
import com.zalnelin.bluebird.utils.extension.dismissModal
import com.zalnelin.bluebird.utils.extension.findParentNavController
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.showBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.useContext

class HomeFragment : BaseFragment() {
    /**
     * Set through handleWidget's setData when a widget binds, and null until then.
     */
    private var gamificationItem: NativeDisplayUnit? = null
    private var passportEndYearItem: NativeDisplayUnit? = null
    private var customMarketingWebviewItem: NativeDisplayUnit? = null

    /**
     * With isUsingBrowser the link opens outside the app, and all three URL variants are passed to
     * sendToBrowser. Otherwise the ID, EN and default values are resolved into one title and URL
     * for the in-app web view.
     */
    fun handleNavigationNews(item: HomeNewsHolder.Item) {
        if (!item.isUsingBrowser) {
            goToNewsWebView(
                title = getTitleWebViewMarketingParam(item.titleID, item.titleEN, item.title),
                url = getUrlWebViewMarketingParam(item.urlID, item.urlEN, item.url),
                promoCode = item.promoCode,
                serviceType = item.serviceType
            )
        } else {
            sendToBrowser(item.urlID, item.urlEN, item.url)
        }
    }

    fun handleNavigationBanner(item: HomeBannerHolder.Item) {
        if (!item.isUsingBrowser) {
            // The in-app banner page shows a back icon and hides the share button.
            val webviewMarketingParam = WebViewMarketingParam(
                getTitleWebViewMarketingParam(item.titleID, item.titleEN, item.title),
                FileResourceIdentifierEnum.NONE,
                R.drawable.ic_action_back,
                true,
                url = getUrlWebViewMarketingParam(item.urlID, item.urlEN, item.url),
                isShowShareButton = false,
            )

            navigateSlideHorizontal(
                true,
                MainFragmentDirections.actionToWebViewMarketingFragment(
                    webviewMarketingParam
                )
            )
        } else {
            sendToBrowser(item.urlID, item.urlEN, item.url)
        }
    }

    private fun toContactCs() {
        // Closes the payment modal by its tag before the new screen is pushed.
        dismissModal("ModalPaymentFragment")
        findParentNavController()?.navigateSlideHorizontal(
            MainFragmentDirections.actionToContactCenterFragment(
                ContactCenterParam(
                    isFromHelpPayment = false,
                )
            )
        )
    }

    private fun openTnc() = useContext { context ->
        dismissModal("ModalPaymentFragment")
        // "in" is the fallback language. Any result other than "en" opens the ID terms file.
        val fileIdentifier = when (LocaleHelper.retrieveAppLanguage(context, "in")) {
            "en" -> FileResourceIdentifierEnum.MAIN_SCREEN_TNC_EN
            else -> FileResourceIdentifierEnum.MAIN_SCREEN_TNC_ID
        }

        findParentNavController()?.navigateSlideHorizontal(
            MainFragmentDirections.actionToWebViewFragment(
                title = getString(R.string.terms_and_condition_title),
                closeResId = R.drawable.ic_24dp_close,
                fileResourceIdentifierEnum = fileIdentifier,
                isFromPaymentPage = true,
            )
        )
    }

    /**
     * Types without a branch here are ignored. Every branch does nothing when no parent nav
     * controller is found.
     */
    private fun onPaymentMethodSelected(item: SupportedPaymentMethod) {
        when (item.type) {
            PaymentMethodEnum.CC.type -> findParentNavController()?.navigateSlideHorizontal(
                MainFragmentDirections.actionToAddCCPaymentFragment()
            )

            PaymentMethodEnum.ECV.type -> findParentNavController()?.navigateSlideHorizontal(
                MainFragmentDirections.actionToAddEVoucherFragment()
            )

            PaymentMethodEnum.TRIP_VOUCHER.type -> findParentNavController()?.navigateSlideHorizontal(
                MainFragmentDirections.actionToAddTripVoucherPaymentFragment()
            )

            PaymentMethodEnum.ISAKU.type -> findParentNavController()?.navigateSlideHorizontal(
                MainFragmentDirections.actionToAddPaymentIsakuFragment()
            )

            PaymentMethodEnum.LINK_AJA.type -> findParentNavController()?.navigateSlideHorizontal(
                MainFragmentDirections.actionToAddPaymentLinkajaFragment()
            )

            PaymentMethodEnum.DANA.type -> findParentNavController()?.navigateSlideHorizontal(
                MainFragmentDirections.actionToAddPaymentDanaFragment()
            )

            PaymentMethodEnum.GOPAY.type -> findParentNavController()?.navigateSlideHorizontal(
                MainFragmentDirections.actionToAddPaymentGopayFragment()
            )

            PaymentMethodEnum.SHOPEE_PAY.type -> findParentNavController()?.navigateSlideHorizontal(
                MainFragmentDirections.actionToAddPaymentShopeepayFragment()
            )

            // OVO is the only method handed a logo, the large variant, which may be null.
            PaymentMethodEnum.OVO.type -> findParentNavController()?.navigateSlideHorizontal(
                MainFragmentDirections.actionToAddPaymentOvoFragment(item.logoUrl?.large)
            )
        }
    }

    fun openDetailCorporatePayment(item: PaymentMethod) {
        val modalPaymentFragment = ModalPaymentFragment.newInstance(
            param = ModalPaymentParam(
                paymentMethod = item,
                isCorporate = true,
                corporateName = null,
                isFromHomePageFlag = true,
                source = "ARG_FROM_HOME_PAGE",
            ).apply {
                // Default, top-up and delete are no-ops for corporate methods opened from home.
                onSetDefaultPayment = {}
                onTopUpPayment = {}
                onDeletePayment = {}
                // The navigation helper takes a View, so a fresh one is built from the context
                // only to satisfy that parameter.
                navigateToOutstandingPayment = {
                    openDetailCorporatePaymentNavigation(View(requireContext()))
                }
            }
        )
        // The tag lets this sheet be found or dismissed later by name.
        showBottomSheetWidget(
            modalPaymentFragment,
            false,
            tag = "OPEN_CORPORATE_PAYMENT_MODAL_DETAIL",
            dialogMode = DialogModeEnum.SINGLE,
        )
    }

    private fun handleMyLocation(location: Location?) {
        // Observers are detached before the update, so later emissions of myLocationLiveData no
        // longer reach this fragment's view lifecycle.
        viewModel.myLocationLiveData?.removeObservers(viewLifecycleOwner)
        viewModel.updateLocation(location)
    }

    /**
     * The body is posted to the root view, so it runs on the main thread after pending layout, not
     * during this call. An empty or null item list goes to handleEmptyWidget, and return@post
     * leaves only the posted block, so handleWidget is skipped for that widget.
     */
    fun handleNativeDisplayWidget(widget: HomeNativeDisplayWidget) = useContext { _ ->
        binding.root.post {
            when (widget) {
                is HomeNativeDisplayWidget.CustomMarketingWebview -> {
                    // A null list is treated the same as an empty one.
                    val items = widget.items.orEmpty()
                    if (items.isEmpty()) {
                        handleEmptyWidget(widget)
                        return@post
                    }
                    binding.run {
                        handleWidget(
                            items = items,
                            containerView = llMarketingCustomWebview,
                            backgroundView = llMarketingCustomWebviewBackground,
                            lottieView = lottieMarketingCustomWebview,
                            imageButtonView = imgMarketingCustomWebview,
                            setData = { item ->
                                customMarketingWebviewItem = item
                            }
                        )
                    }
                }

                is HomeNativeDisplayWidget.Gamification -> {
                    val items = widget.items.orEmpty()
                    if (items.isEmpty()) {
                        handleEmptyWidget(widget)
                        return@post
                    }
                    binding.run {
                        handleWidget(
                            items = items,
                            containerView = llGamification,
                            backgroundView = llGamificationBackground,
                            lottieView = lottieGamification,
                            imageButtonView = imgGamification,
                            setData = { item ->
                                gamificationItem = item
                            }
                        )
                    }
                }
                is HomeNativeDisplayWidget.PassportEndYear -> {
                    val items = widget.items.orEmpty()
                    if (items.isEmpty()) {
                        handleEmptyWidget(widget)
                        return@post
                    }
                    binding.run {
                        handleWidget(
                            items = items,
                            containerView = llPassportEndYear,
                            backgroundView = llPassportEndYearBackground,
                            lottieView = lottiePassportEndYear,
                            imageButtonView = imgPassportEndYear,
                            setData = { item ->
                                passportEndYearItem = item
                            }
                        )
                    }
                }
            }
        }
    }

    fun setupMarketingWidget(
        type: HomeMarketingWidgetTypeEnum,
        lottieView: LottieAnimationView,
        backgroundView: LinearLayout,
        chevronView: ImageView,
        onWidgetClick: () -> Unit,
    ) {
        // Any running animation is stopped before the click listeners are rebound.
        lottieView.cancelAnimation()

        // The click is recorded before the caller's action runs.
        backgroundView.setOnClickListener {
            homeWidgetClicked(type)
            onWidgetClick()
        }

        // The chevron records the click and hides itself, but unlike the background it never runs
        // onWidgetClick.
        chevronView.setOnClickListener {
            homeWidgetClicked(type)
            chevronView.visibility = View.GONE
        }
    }

    /**
     * These titles are shared by every instance and can only be assigned inside this class. They
     * stay empty until then.
     */
    companion object {
        var covidTitle: String = ""
            private set
        var crossSellTitle: String = ""
            private set
        var crossSellTitleCampaignId: String = ""
            private set
    }
}
