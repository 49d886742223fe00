package com.zalnelin.bluebird.ui.pages.home

import android.view.ViewTreeObserver
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.clevertap.android.sdk.isNotNullAndBlank
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.cloudstorage.models.HomeWidget
import com.zalnelin.bluebird.data.promo.models.NativeDisplayUnit
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.ui.holders.HomeBannerHolder
import com.zalnelin.bluebird.ui.holders.HomeNewsHolder
import com.zalnelin.bluebird.ui.holders.ServiceHolder
import com.zalnelin.bluebird.ui.pages.main.MainFragmentDirections
import com.zalnelin.bluebird.ui.pages.modalcoachmarkcorporate.ModalCoachMarkCorporateFragment
import com.zalnelin.bluebird.ui.pages.modalcoachmarkcorporate.ModalCoachMarkCorporateParam
import com.zalnelin.bluebird.ui.pages.modalcoachmarkezpoint.ModalCoachMarkEZPointFragment
import com.zalnelin.bluebird.ui.pages.modalcoachmarkezpoint.ModalCoachMarkEZPointParam
import com.zalnelin.bluebird.ui.pages.webviewloyalty.WebViewLoyaltyParam
import com.zalnelin.bluebird.ui.pages.webviewmarketing.WebViewMarketingParam
import com.zalnelin.bluebird.ui.widgets.CoachMarkWidget
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.StateUtil
import com.zalnelin.bluebird.utils.constant.type.EzPointEntryEnum
import com.zalnelin.bluebird.utils.constant.type.FileResourceIdentifierEnum
import com.zalnelin.bluebird.utils.constant.type.HomeTypeEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.orFalse
import com.zalnelin.bluebird.utils.extension.isSafe
import com.zalnelin.bluebird.utils.extension.getLastPosition
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.showCoachMark
import com.zalnelin.bluebird.utils.extension.useContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeFragment : BaseFragment() {
    var customMarketingWebviewItem: NativeDisplayUnit? = null
    var isNativeDisplayViewedEventSent = false

    fun updateBannerWidget(banners: List<HomeBannerHolder.Item>) {
        homeAdapter.setBanner(banners)
        // If the adapter has no banner widget, the banners are still stored but nothing is
        // redrawn.
        homeAdapter.items
            .filter { it.type == HomeTypeEnum.BANNER.type }.firstOrNull()?.let {
                val isNotEmptyBanner = banners.isNotEmpty()

                // Only the first banner's campaign is tracked. An empty list skips tracking but
                // still refreshes the widget.
                if (isNotEmptyBanner && !isNativeDisplayViewedEventSent) {
                    trackViewedNativeDisplayEvent(banners[0].campaignId)
                }
                homeAdapter.notifyItemChanged(it)
            }
    }

    fun updateHomeNewsWidget(news: List<HomeNewsHolder.Item>) {
        homeAdapter.setNews(news)
        homeAdapter.items
            .filter { it.type == HomeTypeEnum.NEWS.type }.firstOrNull()?.let {
                val isNotEmptyBanner = news.isNotEmpty()

                // Only the first news item's campaign is tracked, and only while no viewed event
                // has been sent.
                if (isNotEmptyBanner && !isNativeDisplayViewedEventSent) {
                    trackViewedNativeDisplayEvent(news[0].campaignId)
                }
                homeAdapter.notifyItemChanged(it)
            }
    }

    fun updateServiceWidget(services: List<ServiceHolder.Item>) {
        homeAdapter.setServices(services)
        homeAdapter.items.filter { it.type == HomeTypeEnum.SERVICE.type }.firstOrNull()?.let {
            homeAdapter.notifyItemChanged(it)
        }
    }

    private fun refreshAfterInit() {
        // Both launch events are tracked before the page refresh is requested.
        trackLaunchHomePageEvent()
        trackingTriggerNativeDisplay()
        viewModel.refreshPage()
    }

    private fun openGamification() {
        goToGamification()
    }

    private fun openPassportEndYear() {
        goToPassportEndYear()
    }

    // Loads the marketing meta of the current item, or opens the default marketing page.
    private fun loadMarketingOrDefault() {
        // Falls back to the default marketing page when there is no current item or its initial
        // data is null or blank.
        val meta = customMarketingWebviewItem?.getInitialData?.takeIf { it.isNotNullAndBlank() } ?: return goToCustomMarketing()

        viewModel.getMarketingMeta(meta)
    }

    fun actionToEasyRideFragment() {
        val directions = MainFragmentDirections.actionToEasyRideFragment()
        navigateSlideHorizontal(true, directions)
    }

    fun goToLoyaltyWebView(url: String) = useContext { context ->
        val entryPoint = EzPointEntryEnum.ACCOUNT

        trackingEventHelper.trackEzPointClicked(TrackerTypeEnum.CLEVERTAP, entryPoint)

        // The stored default "in" is sent as "id" and any other stored code passes unchanged, so
        // "en" gives "language=en".
        val defaultRawLang = "in"
        val rawLanguagePrefs = LocaleHelper.retrieveAppLanguage(context, defaultRawLang)
        val language = if (rawLanguagePrefs == defaultRawLang) "id" else rawLanguagePrefs

        val params = WebViewLoyaltyParam(
            true,
            "$url?language=$language&firsttimeuser=${StateUtil.getEZPointHomeState()}",
            null,
            true,
            false,
            null,
            false,
            null
        )
        val directions = MainFragmentDirections.actionToWebViewLoyaltyFragment(params)

        navigateSlideHorizontal(slideToLeft = true, directions = directions)
    }

    fun goToNewsWebView(
        title: String,
        url: String,
        promoCode: String? = null,
        serviceType: String? = null,
    ) {
        val webParams =
            WebViewMarketingParam(
                title = title,
                URL = url,
                mode = FileResourceIdentifierEnum.NONE,
                resIcon = R.drawable.ic_action_back,
                isIntegrated = true,
                promoCode = promoCode,
                serviceId = serviceType,
            )
        val directions = MainFragmentDirections.actionToWebViewMarketingFragment(webParams)

        navigateSlideHorizontal(slideToLeft = true, directions = directions)
    }

    /**
     * Back from home closes the whole activity rather than popping a back stack entry.
     */
    override fun onBackPressed() {
        val activity = requireActivity()

        activity.finish()
    }

    // View Event
    fun updateListWidget(listWidget: MutableList<HomeWidget>?) {
        // The refresh spinner is stopped before anything else, so it stops even when the list is
        // null.
        binding.swipeRefresh.isRefreshing = false
        // A null list leaves the adapter contents unchanged.
        if (listWidget != null) {
            homeAdapter.updateIfChanged(listWidget)
        }

        if (listWidget?.isNotEmpty().orFalse()) {
            binding.clDashboardHome.viewTreeObserver.addOnGlobalLayoutListener(
                ViewTreeObserver.OnGlobalLayoutListener { },
            )
        }

        // Content refresh is requested even when the widget list is null or empty.
        viewModel.refreshHomeContent(
            language = getFragmentLanguage(),
            lastPosition = getLastPosition()
        )
    }

    /**
     * Returns null when no view tagged "clContainer" is bound, and Unit when the coach mark is
     * shown or an exception is swallowed.
     */
    fun handleCoachMarkEZPay(): Unit? = try {
        binding.rvHomeWidgets.findViewWithTag<CardView>("clContainer")?.let {
            val rawSubTitle = getString(R.string.coach_mark_easy_ride_title)
            val rawButtonTitle = getString(R.string.coach_mark_easy_ride_title_button)
            val fragment = ModalCoachMarkCorporateFragment.newInstance(
                data = ModalCoachMarkCorporateParam(
                    subtitle = rawSubTitle,
                    buttonTitle = rawButtonTitle
                ).apply {
                    // Both buttons do the same thing: mark EZPay as seen, then re-check the
                    // corporate payment modal.
                    onButtonClicked = {
                        viewModel.markNavigationUserForEZPay()
                        viewModel.checkCorporatePaymentModalVisibility(listPayments = viewModel.listPayments)
                    }

                    onButtonBackClicked = {
                        viewModel.markNavigationUserForEZPay()
                        viewModel.checkCorporatePaymentModalVisibility(listPayments = viewModel.listPayments)
                    }
                }
            )

            showCoachMark(
                view = it,
                fragment = fragment,
                corner = it.radius,
                key = "COACH_MARK_EZPay",
            )
            Unit
        }
    } catch (e: Exception) {
        Unit
    }

    /**
     * The coroutine runs in lifecycleScope, so it is cancelled with the fragment's lifecycle. The
     * catch covers only starting it, not failures inside the launched block.
     */
    fun showCoachmarkEZPoint(position: Int): Any = try {
        lifecycleScope.launch {
            // The tagged views are looked up 900 ms after launch, so views bound after this call
            // can still be found.
            delay(900)
            val cardContainerOnly =
                binding.rvHomeWidgets.findViewWithTag<CardView>("clContainerEzPointOnly")

            val clContainer =
                binding.rvHomeWidgets.findViewWithTag<ConstraintLayout>("clContainerEzPoint")

            // When both tagged views are visible, the combined container takes precedence over the
            // card-only one.
            if (clContainer?.isVisible.orFalse()) {
                // Checked after the delay, since the fragment's state can change while the
                // coroutine is suspended.
                if (isSafe()) {
                    val fragment = ModalCoachMarkEZPointFragment.newInstance(
                        data = ModalCoachMarkEZPointParam(
                            subtitle = getString(R.string.coach_mark_ezpoint_title),
                            buttonTitle = getString(R.string.coach_mark_ezpoint_title_button_next),
                            buttonBackTitle = getString(R.string.coach_mark_ezpoint_title_button_skip),
                            imageId = R.drawable.ic_coachmark_ezpoint_slider_one,
                        ).apply {
                            onButtonClicked = {
                                viewModel.markNavigationUserForEZPoint()
                                viewModel.updateStateEZPointCoachMark(true)
                                onTapPoint()
                            }

                            // Skipping here leads on to the street-hailing navigation check. The
                            // card-only branch goes to the subscription check instead.
                            onButtonBackClicked = {
                                viewModel.markNavigationUserForEZPoint()
                                viewModel.updateStateEZPointCoachMark(false)
                                viewModel.getNavigationUserForStreetHailing()
                            }
                        },
                    )
                    showCoachMark(
                        view = clContainer!!,
                        fragment = fragment,
                        corner = 8f,
                        key = "COACH_MARK_EZPoint_HOME",
                        arrowPositionCoachMark = CoachMarkWidget.ARROW_POSITION_END,
                        isBlurOn = true,
                    )
                }
            } else if (cardContainerOnly?.isVisible.orFalse()) {
                if (isSafe()) {
                    val fragment = ModalCoachMarkEZPointFragment.newInstance(
                        data = ModalCoachMarkEZPointParam(
                            subtitle = getString(R.string.coach_mark_ezpoint_title),
                            buttonTitle = getString(R.string.coach_mark_ezpoint_title_button_next),
                            buttonBackTitle = getString(R.string.coach_mark_ezpoint_title_button_skip),
                            imageId = R.drawable.ic_coachmark_ezpoint_slider_one,
                        ).apply {
                            onButtonClicked = {
                                viewModel.markNavigationUserForEZPoint()
                                viewModel.updateStateEZPointCoachMark(true)
                                onTapPoint()
                            }

                            onButtonBackClicked = {
                                viewModel.markNavigationUserForEZPoint()
                                viewModel.updateStateEZPointCoachMark(false)
                                viewModel.getNavigationUserForSubscription()
                            }
                        },
                    )

                    // Both branches use the same key, so either placement is shown under one coach
                    // mark identity.
                    showCoachMark(
                        view = cardContainerOnly!!,
                        fragment = fragment,
                        corner = cardContainerOnly.radius,
                        key = "COACH_MARK_EZPoint_HOME",
                        arrowPositionCoachMark = CoachMarkWidget.ARROW_POSITION_END,
                        isBlurOn = true,
                    )
                }
            }
        }
    } catch (e: Exception) {
        Unit
    }

    /**
     * These values live in the companion object, so all instances share them for the life of the
     * process.
     */
    companion object {
        var covidTitle: String = ""
        var crossSellTitle: String = ""
        var crossSellTitleCampaignId: String = ""
    }
}
