package com.zalnelin.bluebird.ui.pages.home

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belnolin.my.foundation.utils.location.LocationUtils
import com.belnolin.my.sdk.account.favorite_place.domain.model.MACFavoritePlace
import com.belnolin.my.sdk.foundation.feature.order.widget.activeOrderCard.MFDActiveOrderCardData
import com.belnolin.my.sdk.foundation.feature.order.widget.activeOrderCard.MFDActiveOrderCardWidget
import com.zalnelin.bluebird.R
import com.zalnelin.bluebird.data.order.models.HomeLastOrder
import com.zalnelin.bluebird.data.order.models.Order
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.ui.MainActivity
import com.zalnelin.bluebird.ui.holders.HomeNewsHolder
import com.zalnelin.bluebird.ui.pages.addpayment.AddPaymentFragment
import com.zalnelin.bluebird.ui.pages.cityshuttle.cityshuttleorderdetail.CityShuttleOrderDetailParam
import com.zalnelin.bluebird.ui.pages.claimpointscan.ClaimPointScanParam
import com.zalnelin.bluebird.ui.pages.main.MainFragmentDirections
import com.zalnelin.bluebird.ui.pages.rechargeoutstandingpayment.RechargeOutstandingPaymentParam
import com.zalnelin.bluebird.ui.pages.rideconfirmation.RideConfirmationParam
import com.zalnelin.bluebird.ui.pages.rideflow.RideFlowParam
import com.zalnelin.bluebird.ui.pages.streethailinginfo.StreetHailingInfoParam
import com.zalnelin.bluebird.utils.BounceEdgeEffectFactory
import com.zalnelin.bluebird.utils.EventBusData
import com.zalnelin.bluebird.utils.constant.type.HomeMarketingWidgetTypeEnum
import com.zalnelin.bluebird.utils.constant.type.NativeDisplayTypeEnum
import com.zalnelin.bluebird.utils.constant.type.PaymentMethodEnum
import com.zalnelin.bluebird.utils.extension.findParentNavController
import com.zalnelin.bluebird.utils.extension.getLastPosition
import com.zalnelin.bluebird.utils.extension.isDeeplink
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.openBottomNavigation
import com.zalnelin.bluebird.utils.extension.showBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.toPaymentMethodEnum
import com.zalnelin.bluebird.utils.extension.useContext

class HomeFragment : BaseFragment() {

    companion object {
        /**
         * These live on the companion, so they are shared by every HomeFragment instance for the
         * whole process. They start out empty until something assigns them.
         */
        var covidTitle: String = ""
        var crossSellTitle: String = ""
        var crossSellTitleCampaignId: String = ""

        /**
         * Both add-payment sheets use the same tag and are shown with the same flag. They differ
         * only in the callback given to AddPaymentFragment.
         */
        private fun addPaymentModalFromList(
            fragment: HomeFragment,
            paymentList: List<PaymentMethod>
        ) {
            fragment.showBottomSheetWidget(
                fragment = AddPaymentFragment.newInstance(null, callback = addPaymentListCallback(fragment = fragment)),
                false,
                tag = "OPEN_ADD_PAYMENT_MODAL"
            )
        }

        private fun updatePaymentMethodFromList(fragment: HomeFragment, it: PaymentMethod) {
            fragment.viewModel.updatePaymentMethod(
                paymentMethod = it,
                lang = fragment.fragmentLanguage,
                currentLocation = fragment.getLastPosition()
            )
        }

        private fun addPaymentModalFromListAlt(
            fragment: HomeFragment,
            paymentList: List<PaymentMethod>
        ) {
            fragment.showBottomSheetWidget(
                fragment = AddPaymentFragment.newInstance(null, callback = addPaymentListCallbackAlt(fragment = fragment)),
                false,
                tag = "OPEN_ADD_PAYMENT_MODAL"
            )
        }

        private fun handlePaymentMethodCcAction(fragment: HomeFragment, it: PaymentMethod) {
            // Only credit-card methods lead anywhere, to the add-CC page. Every other payment type
            // is ignored.
            when (it.toPaymentMethodEnum()) {
                PaymentMethodEnum.CC -> {
                    fragment.findParentNavController()?.navigateSlideHorizontal(
                        direction = MainFragmentDirections.actionToAddCCPaymentFragment()
                    )
                }
                else -> {
                }
            }
        }

        private fun openPaymentDetailFromList(fragment: HomeFragment, it: PaymentMethod) {
            fragment.openDetailPayment(item = it)
        }

        private fun updatePaymentMethodFromCallback(
            fragment: HomeFragment,
            paymentMethod: PaymentMethod
        ) {
            fragment.viewModel.updatePaymentMethod(
                paymentMethod = paymentMethod,
                lang = fragment.fragmentLanguage,
                currentLocation = fragment.getLastPosition()
            )
        }

        private fun reorderRecentOrder(
            fragment: HomeFragment,
            adapter: HomeWidgetAdapter,
            homeLastOrder: HomeLastOrder
        ) {
            // The location comes from LocationUtils using the adapter's context, not from
            // getLastPosition as in the payment updates.
            fragment.viewModel.reorder(
                homeLastOrder.takeProduct(),
                homeLastOrder.takeOrderId(),
                LocationUtils.getLastLocation(adapter.context),
                cb = reorderCallback(fragment = fragment, reOrder = homeLastOrder)
            )
            // The reorder event is tracked right after the request is issued, without waiting for
            // the callback.
            fragment.trackHomeReorderRecentOrderEvent()
        }

        private fun openOrdersFromSeeAll(fragment: HomeFragment) {
            // The two order-page shortcuts differ only in the second argument to
            // openBottomNavigation (0 here, -1 below) and in the event they track.
            fragment.openBottomNavigation(R.id.orderFragment, 0)
            fragment.trackHomeReorderSeeAllEvent()
        }

        private fun openOrdersFromExtendTip(fragment: HomeFragment) {
            fragment.openBottomNavigation(R.id.orderFragment, -1)
            fragment.trackHomeExtendTipDetailEvent()
        }

        private fun onActiveOrderCardNavigation(fragment: HomeFragment, it: MFDActiveOrderCardWidget) {
            // The first lambda handles a regular order and opens its detail. The second handles a
            // city shuttle order and opens the shuttle detail page.
            it.navigation(
                {
                    onActiveOrderCardDetail(fragment, it)
                },
                {
                    onActiveOrderCardShuttle(fragment, it)
                }
            )
        }

        /**
         * The three getOrderDetail wrappers send the same order id and product type. They differ
         * only in which callback receives the result.
         */
        private fun onActiveOrderCardDetail(fragment: HomeFragment, it: MFDActiveOrderCardData) {
            fragment.viewModel.getOrderDetail(
                orderId = it.orderId,
                productId = it.productType,
                cb = orderDetailCallback(fragment)
            )
        }

        private fun onActiveOrderCardShuttle(fragment: HomeFragment, it: MFDActiveOrderCardData) {
            fragment.findParentNavController()?.navigateSlideHorizontal(
                direction = MainFragmentDirections.actionToShuttleOrderDetailFragment(
                    param = CityShuttleOrderDetailParam(orderId = it.orderId, isFromHistory = false)
                )
            )
        }

        private fun onActiveOrderDetailRequested(
            fragment: HomeFragment,
            it: MFDActiveOrderCardData
        ) {
            fragment.viewModel.getOrderDetail(
                orderId = it.orderId,
                productId = it.productType,
                cb = orderDetailCallbackAlt(fragment)
            )
        }

        private fun onActiveOrderDetailRequestedFromViewModel(
            fragment: HomeFragment,
            it: MFDActiveOrderCardData
        ) {
            fragment.viewModel.getOrderDetail(
                orderId = it.orderId,
                productId = it.productType,
                cb = orderDetailViewModelCallback(fragment.viewModel)
            )
        }

        private fun shareActiveOrderTrip(fragment: HomeFragment, order: MFDActiveOrderCardData) {
            fragment.viewModel.getShareTripUrl(order = order)
        }

        private fun onActiveOrderTapped(fragment: HomeFragment, order: Order, x: Float, y: Float) {
            fragment.onTapActiveOrder(order)
        }

        private fun onPointsToggled(fragment: HomeFragment, it: Boolean) {
            // true refetches point and tier data. false is handled as a tap on the points entry.
            if (it) {
                fragment.viewModel.getPointAndTier()
            } else {
                fragment.onTapPoint()
            }
        }

        /**
         * Both branches require auth. true opens the claim-point scanner, and false opens the
         * street-hailing info page, each with its own tracking event.
         */
        private fun onScanToggled(fragment: HomeFragment, it: Boolean) {
            if (it) {
                fragment.trackingStreetHailingScanAvailableClicked()
                fragment.navigateSlideHorizontal(
                    requiredAuth = true,
                    direction = MainFragmentDirections.actionToClaimPointScanFragment(ClaimPointScanParam())
                )
            } else {
                fragment.trackingStreetHailingScannedClicked()
                fragment.navigateSlideHorizontal(
                    requiredAuth = true,
                    direction = MainFragmentDirections.actionToStreetHailingInfoFragment(StreetHailingInfoParam())
                )
            }
        }

        private fun refreshPointAndTier(fragment: HomeFragment) {
            fragment.viewModel.getPointAndTier()
        }

        private fun onNewsItemClick(fragment: HomeFragment, item: HomeNewsHolder.Item) {
            // An empty campaignId becomes null, so the native-display click event is only sent for
            // items that carry a campaign id.
            val campaignId = item.campaignId.takeUnless { it.length <= 0 }
            campaignId?.let {
                fragment.viewModel.trackNativeDisplayClickedEvent(campaignId = it)
            }
            // A news item with no directTo but a non-blank url is treated as a recommendation and
            // opens in-app. A non-empty directTo always wins over url. When directTo is empty and
            // url is blank, the click does nothing beyond the campaign tracking above.
            if (item.directTo.isNullOrEmpty() && item.url.isNotBlank()) {
                // Marketing promo tracking
                fragment.viewModel.trackingDetailPromoEvent(
                    bannerName = item.campaignId,
                    bannerType = NativeDisplayTypeEnum.RECOMMENDATION.value
                )

                fragment.viewModel.trackingRecommendationClickedEvent(promoName = item.campaignId)

                fragment.viewModel.trackingRecommendationClicked2Event(itemDetail = item.url)
                fragment.handleNavigationNews(item = item)
            } else if (!item.directTo.isNullOrEmpty()) {
                // Compared with == true so a null directTo counts as not a deeplink. A directTo
                // that is not a deeplink is passed to the native-display handler instead.
                if (item.directTo?.isDeeplink() == true) {
                    fragment.handleDeeplink(uri = item.directTo.toString())
                } else {
                    fragment.handleNativeDisplayDirectTo(directTo = item.directTo.toString())
                }
            }
        }

        private fun onNewsSeeAll(fragment: HomeFragment) {
            fragment.goToNewsWebView(
                title = fragment.getString(R.string.home_news_widget_title),
                url = "https://www.company.example/category/news/"
            )
            fragment.trackHomeRecommendationDetailEvent()
        }

        private fun onNoOp() {
        }

        private fun onRideConfirmationRequested(fragment: HomeFragment) {
            // Pre-order state is cleared before ride confirmation opens with a default
            // RideConfirmationParam.
            fragment.viewModel.clearPreOrder()
            fragment.findParentNavController()?.navigateSlideHorizontal(
                direction = MainFragmentDirections.actionToRideConfirmationFragment(
                    param = RideConfirmationParam()
                )
            )
        }

        private fun onOrderClose(fragment: HomeFragment, order: Order) {
            // An order without an orderId cannot be closed, so the tap is dropped.
            order.orderId?.let {
                fragment.onTapCLose(orderId = it)
            }
        }

        private fun onSavedLocationTapped(fragment: HomeFragment, it: MACFavoritePlace) {
            // The view model drives two callbacks. cbLoading toggles the loading widget, and
            // cbFallback opens the ride flow with the favorite place preset.
            fragment.viewModel.onTapSavedLocation(
                currLoc = fragment.getLastPosition(),
                it,
                cbLoading = {
                    onSavedLocationLoading(fragment, it)
                },
                cbFallback = {
                    onSavedLocationFallback(fragment, it = it)
                }
            )
        }

        private fun onSavedLocationLoading(fragment: HomeFragment, it: Boolean) {
            if (it) {
                // The loading widget can be cancelled, and its callback goes to the view model so
                // a cancel can reach the pending request.
                fragment.showLoadingWidget(
                    cancellable = true,
                    cb = loadingCallback(viewmodel = fragment.viewModel)
                )
            } else {
                fragment.hideLoadingWidget()
            }
        }

        private fun onSavedLocationFallback(fragment: HomeFragment, it: MACFavoritePlace) {
            fragment.findParentNavController()?.navigateSlideHorizontal(
                direction = MainFragmentDirections.actionToRideFlowFragment(
                    param = RideFlowParam(place = it.takePlace())
                )
            )
        }

        private fun openSavedLocationList(fragment: HomeFragment) {
            fragment.actionToSavedLocationList()
        }
    }

    /**
     * Assigned only in initPage. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * Null whenever the host activity is not a MainActivity, so every use must be null-safe.
     */
    var mainActivity: MainActivity? = null

    override fun initPage() {
        useContext {
            super.initPage()

            // The cast throws when the host is not a MainActivity or when activity is null. Either
            // case leaves mainActivity null instead of crashing page setup.
            mainActivity = try {
                activity as MainActivity
            } catch (e: Exception) {
                null
            }

            this@HomeFragment.trackMainHomeScreenEvent()
            viewModel.trackingGetBannerCrossSellEvent()
            trackingTriggerNativeDisplay()

            binding.apply {
                swipeRefresh.setOnRefreshListener {
                    onSwipeRefresh(this@HomeFragment)
                }
                // Tells the RecyclerView that adapter content changes never change its own size,
                // so it skips re-measuring itself on item updates.
                rvHomeWidgets.setHasFixedSize(true)
                rvHomeWidgets.edgeEffectFactory = BounceEdgeEffectFactory()
                rvHomeWidgets.addOnScrollListener(scrollListener(this@HomeFragment))
                rvHomeWidgets.adapter = homeAdapter
                // The vertical, non-reversed layout manager is kept in a field so other code can
                // reach the same instance later.
                linearLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                rvHomeWidgets.layoutManager = linearLayoutManager
                rvHomeWidgets.addItemDecoration(itemDecoration(context = it))

                // The three marketing widgets share one setup routine. They differ only in type,
                // views and click handler.
                setupMarketingWidget(
                    type = HomeMarketingWidgetTypeEnum.GAMIFICATION,
                    lottieView = lottieGamification,
                    backgroundView = llGamificationBackground,
                    chevronView = imgSlidingGamification
                ) {
                    onGamificationWidgetClick(this@HomeFragment)
                }

                setupMarketingWidget(
                    type = HomeMarketingWidgetTypeEnum.PASSPORT_END_YEAR,
                    lottieView = lottiePassportEndYear,
                    backgroundView = llPassportEndYearBackground,
                    chevronView = imgSlidingPassportEndYear
                ) {
                    onPassportEndYearWidgetClick(this@HomeFragment)
                }

                setupMarketingWidget(
                    type = HomeMarketingWidgetTypeEnum.CUSTOM_MARKETING_WEBVIEW,
                    lottieView = lottieMarketingCustomWebview,
                    backgroundView = llMarketingCustomWebviewBackground,
                    chevronView = imgSlidingMarketingCustomWebview
                ) {
                    onCustomWebviewWidgetClick(this@HomeFragment)
                }
            }

            this@HomeFragment.trackLaunchHomePageEvent()
            this@HomeFragment.trackLaunchCityProperties()
            // The view model is initialized before the first refresh is requested.
            viewModel.initPage()
            viewModel.refreshPage()

            // Opening home marks these four badges as clicked every time the page is set up.
            viewModel.markEZPointBadgeClicked()
            viewModel.markMySubscriptionBadgeClicked()
            viewModel.markReferralBadgeClicked()
            viewModel.markSettingBadgeClicked()
        }
    }

    private fun navigateToOutstandingPayment() {
        findParentNavController()?.navigateSlideHorizontal(
            direction = MainFragmentDirections.actionToRechargeOutstandingPaymentFragment(
                param = RechargeOutstandingPaymentParam(null, false)
            )
        )
    }

    override fun onEventBusSubscribe(event: EventBusData) {
        // Base handling runs before the view model sees the event.
        super.onEventBusSubscribe(event)
        viewModel.onEventBusSubscribe(event)
    }
}
