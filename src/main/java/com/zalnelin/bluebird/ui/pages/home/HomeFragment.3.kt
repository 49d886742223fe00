package com.zalnelin.bluebird.ui.pages.home

import com.belnolin.my.foundation.utils.location.LocationUtils
import com.belnolin.my.sdk.rent.common.domain.model.MRTCoordinate
import com.belnolin.my.sdk.rent.confirmation.domain.model.request.MRTOrderConfirmationPromotionParameter
import com.belnolin.my.sdk.rent.home.feature.page.MRTHomePageRequest
import com.zalnelin.bluebird.data.loyalty.response.GetPointAndTierInformationDataResponse
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.navigation.MRTHomePageRequestHolder
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.ui.pages.choosecorporatepayment.ChooseCorporatePaymentFragment
import com.zalnelin.bluebird.ui.pages.choosepayment.ChoosePaymentFragment
import com.zalnelin.bluebird.ui.pages.main.MainFragmentDirections
import com.zalnelin.bluebird.ui.pages.onboardingeasyride.OnboardingEasyRideParam
import com.zalnelin.bluebird.utils.PaymentUtil
import com.zalnelin.bluebird.utils.PromoUtils
import com.zalnelin.bluebird.utils.StateUtil
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.constant.type.DialogModeEnum
import com.zalnelin.bluebird.utils.constant.type.HomeTypeEnum
import com.zalnelin.bluebird.utils.constant.type.NativeDisplayTypeEnum
import com.zalnelin.bluebird.utils.constant.type.PaymentMethodEnum
import com.zalnelin.bluebird.utils.extension.findParentNavController
import com.zalnelin.bluebird.utils.extension.getLastPosition
import com.zalnelin.bluebird.utils.extension.isCorporatePayment
import com.zalnelin.bluebird.utils.extension.isDeeplink
import com.zalnelin.bluebird.utils.extension.launch
import com.zalnelin.bluebird.utils.extension.navigateSlideHorizontal
import com.zalnelin.bluebird.utils.extension.observeNonNull
import com.zalnelin.bluebird.utils.extension.showBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.showServiceNotAvailableForCorporateModal
import com.zalnelin.bluebird.utils.extension.toPaymentMethodEnum

class HomeFragment : BaseFragment() {

    /**
     * These lateinit values are shared by every instance. Reading one before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    companion object {
        lateinit var covidTitle: String
        lateinit var crossSellTitle: String
        lateinit var crossSellTitleCampaignId: String
    }

    fun updatePaymentWidget(selectedPaymentMethod: PaymentMethod?) {
        with(homeAdapter) {
            // Falls back to viewModel.listPayments while the LiveData has no value yet, so the
            // widget still gets a list.
            paymentMethods = viewModel.paymentMethods.value ?: viewModel.listPayments
            paymentMethod = selectedPaymentMethod

            // The adapter fields above are set even when no PAYMENT row exists. Only the first
            // PAYMENT row is refreshed, with the same list passed as the change payload.
            items.find {
                it.type == HomeTypeEnum.PAYMENT.type
            }?.let {
                items.indexOf(it).also { position ->
                    homeAdapter.notifyItemChanged(position, viewModel.paymentMethods.value ?: viewModel.listPayments)
                }
            }
        }
    }

    fun updatePointAndTier(data: GetPointAndTierInformationDataResponse?) {
        if(data != null) {
            // Must run before the assignment below. It carries isScanCode from the current point
            // data into the new response as streetHailingEligible. When there is no current data,
            // the response keeps its own value.
            homeAdapter.ezPoint?.let {
                data.streetHailingEligible = it.isScanCode
            }

            homeAdapter.ezPoint = data.toHomePointData()
        }
        else {
            // A null response clears the point data, so the row shows no points instead of stale
            // ones.
            homeAdapter.ezPoint = null
        }

        // Only the EZPOINT row is refreshed. When it is absent, nothing is notified.
        homeAdapter.items.find {
            it.type == HomeTypeEnum.EZPOINT.type
        }?.let {
            homeAdapter.notifyItemChanged(it)
        }
    }

    fun updatePointAndTierLoading(isLoading: Boolean?) {
        // A null loading flag leaves the current state as it is and triggers no refresh.
        isLoading?.let {
            homeAdapter.ezPointLoading = it

            homeAdapter.items.find {
                it.type == HomeTypeEnum.EZPOINT.type
            }?.let {
                homeAdapter.notifyItemChanged(it)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Location is initialised and observed only from the checkTtl callback. When
        // myLocationLiveData is null, no observer is attached. The observer is bound to
        // viewLifecycleOwner, so LiveData drops it when the view is destroyed.
        viewModel.checkTtl {
            viewModel.initLocation()

            viewModel.myLocationLiveData?.observeNonNull(viewLifecycleOwner, LocationObserver(this))
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Stops the banner auto-scroll when the fragment is destroyed.
        homeAdapter.stopAutoScroll()
    }

    fun handleAdapterClickable(isClickable: Boolean?) {
        // Handlers are installed only for true. False or null leaves whatever handlers the adapter
        // already has.
        if(isClickable == true) {

            with(homeAdapter) {
                onTapBanner = { item, _ ->
                    item.campaignId.takeIf { it.isNotEmpty() }?.let { viewModel.trackNativeDisplayClickedEvent(it) }

                    // Banners without a direct target open their URL
                    if(item.directTo.isNullOrEmpty() && item.url.isNotBlank()) {
                        viewModel.trackingDetailPromoEvent(item.campaignId, NativeDisplayTypeEnum.TOP_BANNER.value)
                        viewModel.trackingTopBannerClickedEvent(url = item.url)
                        handleNavigationBanner(item)
                    } else {
                        // With an empty directTo and a blank URL, the tap does nothing beyond the
                        // tracking above.
                        item.directTo?.takeIf { it.isNotEmpty() }?.let {
                            when {
                                it.isDeeplink() -> handleDeeplink(it)
                                else -> handleNativeDisplayDirectTo(it)
                            }
                        }
                    }

                }

                // The pre-order is cleared before either route. The event is tracked in both
                // cases.
                onTapEasyRide = {
                    viewModel.clearPreOrder()

                    if (StateUtil.isEasyRideOnBoardingShow) {
                        navigateSlideHorizontal(
                            true,
                            MainFragmentDirections.actionToOnBoardingEasyRideFragment(
                                OnboardingEasyRideParam().apply {
                                    // The onboarding screen continues to the Easy Ride page
                                    // through this callback.
                                    onResult = {
                                        actionToEasyRideFragment()
                                    }
                                }
                            )
                        )
                    } else {
                        actionToEasyRideFragment()
                    }
                    trackHomeEZPayEvent()
                }

                // A disabled service only offers a payment change. The service itself is not
                // launched here.
                onTapService = { item ->
                    if(!item.enable) {
                        showServiceNotAvailableForCorporateModal(
                            onChangePayment = {
                                showBottomSheetWidget(
                                    ChoosePaymentFragment.newInstance(
                                        viewModel.paymentMethods.value,
                                        selected = PaymentUtil.selected,
                                        isFromPromo = false,
                                        onResult = { method ->
                                            if (item.target == "route:app/renthome") {
                                                // Only the rent home target is launched after a new
                                                // payment is picked, and this happens before the
                                                // payment is updated. Other disabled services only
                                                // get the new payment method.
                                                viewModel.clearPreOrder()

                                                launch(item)
                                            }

                                            viewModel.updatePaymentMethod(
                                                method,
                                                fragmentLanguage,
                                                getLastPosition(this@HomeFragment)
                                            )
                                        },
                                        addCard = { list ->
                                            findParentNavController()?.navigateSlideHorizontal(
                                                MainFragmentDirections.actionToAddPaymentFragment()
                                            )
                                        },
                                        manageCc = { paymentMethod ->
                                            val id = paymentMethod.toPaymentMethodEnum()

                                            when (id) {
                                                PaymentMethodEnum.CC -> {
                                                    findParentNavController()?.navigateSlideHorizontal(
                                                        MainFragmentDirections.actionToAddCCPaymentFragment()
                                                    )
                                                }
                                                else -> Unit
                                            }
                                        },
                                        onCallback = ServicePaymentDismissCallback(this@HomeFragment),
                                    ),
                                    isScrollable = false,
                                    tag = "OPEN_PAYMENT_MODAL"
                                )
                            },
                            onChooseOtherServices = { },
                        )
                    } else {
                        // Ids not listed here are not tracked, but they are still launched below.
                        when (item.id.toInt()) {
                            CategoryEnum.RIDE.id -> {
                                trackHomeRideEvent()
                            }
                            CategoryEnum.RENT.id -> {
                                trackHomeRentEvent()
                            }
                            CategoryEnum.DELIVERY.id -> {
                                trackHomeDeliveryEvent()
                            }
                            CategoryEnum.SHUTTLE.id, CategoryEnum.SHUTTLE_APP.id -> {
                                trackHomeShuttleEvent()
                            }
                            CategoryEnum.SCHOOLBUSTRACKER.id -> {
                                trackSchoolBusClicked()
                            }
                            CategoryEnum.RENT_REVAMP.id -> {
                                trackHomeRentRevampEvent()

                                PromoUtils.run {
                                    // A copied promo code is attached only when it is non-empty.
                                    // The request is stored in the holder before launch(item) runs
                                    // below.
                                    if (promoCopied && promoCode.isNotEmpty()) {
                                        MRTHomePageRequestHolder.request = MRTHomePageRequest(
                                            MRTCoordinate(
                                                determinant = LocationUtils.getLastLocation(
                                                    this@HomeFragment.homeAdapter.context
                                                )
                                            ),
                                            directPromotions = listOf(
                                                MRTOrderConfirmationPromotionParameter(
                                                    type = "promo",
                                                    value = promoCode
                                                )
                                            )
                                        )
                                    }
                                }
                            }
                        }
                        // Every enabled service clears the pre-order before it launches, as the
                        // Easy Ride tap does.
                        viewModel.clearPreOrder()

                        launch(item)
                    }
                }

                onTapPayment = { isCorporatePaymentEnable, paymentMethods ->
                    if(isCorporatePaymentEnable) {
                        trackHomePaymentMethodEvent()

                        // A null payment list gives an empty corporate list.
                        val corporatePaymentMethods = viewModel.paymentMethods.value?.filter {
                            it.isCorporatePayment
                        }?.toMutableList() ?: mutableListOf()

                        // With more than one corporate method the chooser sheet opens. With
                        // exactly one, its detail opens directly. With none, only the tracking
                        // event fires.
                        if (corporatePaymentMethods.size > 1) {
                            showBottomSheetWidget(
                                ChooseCorporatePaymentFragment.newInstance(
                                    viewModel.paymentMethods.value,
                                    selected = PaymentUtil.selected,
                                    isFromPromo = true,
                                    onResult = { method ->
                                        viewModel.updatePaymentMethod(
                                            method,
                                            fragmentLanguage,
                                            getLastPosition(this@HomeFragment)
                                        )
                                    },
                                    onDismiss = ::handleOnCorporatePaymentDismiss,
                                    onCallback = CorporatePaymentCallback(this@HomeFragment),
                                ),
                                isScrollable = false,
                                tag = "OPEN_CORPORATE_PAYMENT_MODAL",
                                mode = DialogModeEnum.REPLACE,
                            )
                        } else {
                            if(corporatePaymentMethods.isNotEmpty()) {
                                openDetailCorporatePayment(corporatePaymentMethods.first())
                            }
                        }
                    } else {
                        // Non-corporate payments always open the general payment sheet, whatever
                        // the number of methods.
                        trackHomePaymentMethodEvent()

                        showBottomSheetWidget(
                            ChoosePaymentFragment.newInstance(
                                viewModel.paymentMethods.value,
                                selected = PaymentUtil.selected,
                                isFromPromo = false,
                                onResult = ::handleOnPaymentSelected,
                                addCard = ::handleOnPaymentAddRequested,
                                manageCc = ::handleOnPaymentCcRequested,
                                onDismiss = ::handleOnPaymentDismissed,
                                onCallback = PaymentCallback(this@HomeFragment),
                            ),
                            isScrollable = false,
                            tag = "OPEN_PAYMENT_MODAL"
                        )
                    }
                }

                onTapPaymentAction = ::handleOnTapPaymentAction

                // This handler also receives the adapter, unlike the method references around it.
                onTapLastOrder = { lastOrder -> handleOnTapLastOrder(this, lastOrder) }

                onTapLastOrderMore = ::handleOnTapLastOrderMore
                onTapActiveOrderMore = ::handleOnTapActiveOrderMore

                onTapActiveOrder = ::handleOnTapActiveOrder
                onTapActiveOrderPhone = ::handleOnTapActiveOrderPhone
                onTapActiveOrderChat = ::handleOnTapActiveOrderChat
                onTapActiveOrderLiveTracking = ::handleOnTapActiveOrderLiveTracking
                onTapActiveOrderRating = ::handleOnTapActiveOrderRating

                onTapPoint = ::handleOnTapPoint
                onTapStreetHailing = ::handleOnTapStreetHailing
                onTapEZPointReload = ::handleOnTapEZPointReload

                onTapNews = ::handleOnTapNews
                onTapNewsMore = ::handleOnTapNewsMore
                onScrollNews = ::handleOnScrollNews

                onTapQuickOrder = ::handleOnTapQuickOrder
                onTapRateOrder = RateOrderCallback(this@HomeFragment)
                onTapCloseRateOrder = ::handleOnTapCloseRateOrder

                onTapSavedLocation = ::handleOnTapSavedLocation
                onTapNewLocation = ::handleOnTapNewLocation
            }
        }
    }
}
