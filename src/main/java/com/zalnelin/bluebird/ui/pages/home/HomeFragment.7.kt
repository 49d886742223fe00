package com.zalnelin.bluebird.ui.pages.home

import com.belnolin.my.foundation.utils.location.LocationUtils
import com.belnolin.my.sdk.place.common.domain.extension.toLocation
import com.zalnelin.bluebird.data.fileresource.response.FileResourceResponse
import com.zalnelin.bluebird.data.order.models.HomeLastOrder
import com.zalnelin.bluebird.data.order.models.PreOrder
import com.zalnelin.bluebird.ui.BaseFragment
import com.zalnelin.bluebird.ui.pages.addpayment.AddPaymentFragment
import com.zalnelin.bluebird.utils.LocaleHelper
import com.zalnelin.bluebird.utils.LocationUtil
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.GoogleAnalyticsEvent
import com.zalnelin.bluebird.utils.constant.type.TrackerEventType
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.isNullOrZero
import com.zalnelin.bluebird.utils.extension.lastPosition
import com.zalnelin.bluebird.utils.extension.showBottomSheetWidget
import com.zalnelin.bluebird.utils.extension.showWelcomeModal
import com.zalnelin.bluebird.utils.extension.toAddressData
import com.zalnelin.bluebird.utils.extension.useContext
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper

class HomeFragment: BaseFragment() {

    /**
     * Public field with no getter or setter, read and written directly; true only after a native
     * display view has been sent since the last home launch.
     */
    @JvmField
    var isNativeDisplayViewedEventSent = false

    private fun handleMicrositeUrl(fileResourceResponse: FileResourceResponse) {
        // A null url is passed on as an empty string.
        goToLoyaltyWebView(fileResourceResponse.url.orEmpty())
    }

    fun handleWelcomeModal(){
        // The landing event is sent before the modal is shown, whichever button is chosen.
        viewModel.trackHomeAddPaymentLandingEvent(LocationUtil.lastPosition.toLocation())
        showWelcomeModal({
            // The add-payment sheet opens only in doOnComplete, after the navigation mark
            // finishes.
            viewModel.markNavigationUserForWelcomeModal(doOnComplete = {
                viewModel.trackHomeAddPaymentClickAddEvent(LocationUtil.lastPosition.toLocation())
                showBottomSheetWidget(widget = AddPaymentFragment.newInstance(null, method = AddPaymentResultListener(this)), false, tag = "OPEN_ADD_PAYMENT_MODAL")
            })
        }, {
            viewModel.trackHomeAddPaymentClickLaterEvent(LocationUtil.lastPosition.toLocation())
            // Both choices mark the navigation first; only this one goes on to recheck EZPay
            // visibility.
            viewModel.markNavigationUserForWelcomeModal(doOnComplete = {
                viewModel.checkEZPayNavigationVisibility()
            })
        })
    }

    fun trackingTriggerNativeDisplay() {
        viewModel.trackingBannerRecommendationEvent(language)
        viewModel.trackingTriggerGamificationEvent()
        viewModel.trackingTriggerEndYearPassportEvent()
        viewModel.trackingTriggerCustomMarketingWebviewEvent()
    }

    fun trackLaunchCityProperties(){
        useContext { context ->
            try {
                // Any exception from reading the position or resolving the address is swallowed,
                // and nothing is tracked.
                val position = lastPosition
                position.toAddressData(context) { data ->
                    if (data.city.isNotEmpty()) {
                        trackingEventHelper.cityProperties(
                            targetTypeItem = TrackerTypeEnum.CLEVERTAP.value,
                            param = TrackingEventHelper.Params(
                                city = data.city
                            )
                        )
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    fun cardReOrderHomePageEvent(lastOrder: HomeLastOrder, order: PreOrder) {
        trackingEventHelper.cardReorderClickedEvent(
            targetTypeItem = TrackerTypeEnum.GOOGLEANALYTICS.value,
            param = TrackingEventHelper.Params(
                event = GoogleAnalyticsEvent(
                    eventLabel = TrackerEventType.GA_REORDER_CLICK.value,
                    category = TrackerEventType.GA_REORDER_CLICK.value,
                    action = TrackerEventType.GA_REORDER_CLICK.value
                ),
                customDimensionGAParam = TrackingEventHelper.CustomDimensionGAParam(),
                orderId = if (lastOrder.orderId.isNullOrZero()) {
                    ""
                } else {
                    lastOrder.orderId.toString()
                },
                serviceTypeId = if (order.serviceTypeBundle?.serviceType?.id.isNullOrZero()) {
                    ""
                } else {
                    // Reached only when isNullOrZero() is false on the same chain.
                    order.serviceTypeBundle?.serviceType?.id.toString()
                },
                addressPickup = order.pickupPlaceModel?.takeName().orEmpty(),
                addressDropoff = order.dropOffPlaceModel?.takeName().orEmpty()
            )
        )
    }

    fun trackLaunchHomePageEvent() {
        useContext { context ->
            val lang = LocaleHelper.retrieveAppLanguage(context, "in")
            // Indonesian is stored as "in" but tracked as "id"
            val normalizeLang = if (lang == "in") "id" else lang
            // Only the view model event carries the language; the Google Analytics event below
            // does not.
            viewModel.trackHomeScreenEvent(normalizeLang)
            trackingEventHelper.launchHomeScreen2(
                targetTypeItem = TrackerTypeEnum.GOOGLEANALYTICS.value,
                param = TrackingEventHelper.Params(
                    event = GoogleAnalyticsEvent(
                        eventLabel = TrackerEventType.GA_LAUNCH_HOME_SCREEN2.value,
                        category = TrackerEventType.GA_LAUNCH_HOME_SCREEN2.value,
                        action = TrackerEventType.GA_LAUNCH_HOME_SCREEN2.value
                    )
                )
            )

            // Cleared on every home launch so that the next native display view is reported once
            // more; trackViewedNativeDisplayEvent sets it back to true.
            isNativeDisplayViewedEventSent = false
        }
    }

    fun trackViewedNativeDisplayEvent(campaignId: String) {
        viewModel.trackNativeDisplayViewedEvent(campaignId)
        // Set only after the view event is handed to the view model, so the flag follows the send.
        isNativeDisplayViewedEventSent = true
    }

    fun trackMainHomeScreenEvent() {
        trackingEventHelper.mainHomeScreenEvent(
            targetTypeItem = TrackerTypeEnum.GOOGLEANALYTICS.value,
            param = TrackingEventHelper.Params(
                event = GoogleAnalyticsEvent(
                    eventLabel = TrackerEventType.GA_MAIN_HOME_SCREEN.value,
                    category = TrackerEventType.GA_MAIN_HOME_SCREEN.value,
                    action = TrackerEventType.GA_MAIN_HOME_SCREEN.value
                ),
                customDimensionGAParam = TrackingEventHelper.CustomDimensionGAParam(),
                customerNumber = UserUtil.getUser()?.userId.orEmpty(),
                customerId = ""
            )
        )
    }

    fun trackHomeRideEvent() {
        trackingEventHelper.homeRideEvent(
            targetTypeItem = TrackerTypeEnum.GOOGLEANALYTICS.value,
            param = TrackingEventHelper.Params(
                event = GoogleAnalyticsEvent(
                    eventLabel = TrackerEventType.GA_HOME_RIDE.value,
                    category = TrackerEventType.GA_HOME_RIDE.value,
                    action = TrackerEventType.GA_HOME_RIDE.value
                ),
                customDimensionGAParam = TrackingEventHelper.CustomDimensionGAParam(),
                customerNumber = UserUtil.getUser()?.userId.orEmpty(),
                customerId = ""
            )
        )

        // The same action is reported a second time to the Smartech target, with empty params.
        trackingEventHelper.homeRideEvent(targetTypeItem = TrackerTypeEnum.SMARTECH.value, param = TrackingEventHelper.Params())
    }

    fun trackHomeRentRevampEvent() {
        // requireContext() throws IllegalStateException when the fragment is not attached, unlike
        // the useContext calls elsewhere.
        val lastLocation = LocationUtils.getLastLocation(requireContext())

        trackingEventHelper.homeRentRevampEvent(
            targetTypeItem = TrackerTypeEnum.GOOGLEANALYTICS.value,
            param = TrackingEventHelper.Params(
                event = GoogleAnalyticsEvent(
                    eventLabel = TrackerEventType.GA_HOME_RENT_REVAMP.value,
                    category = TrackerEventType.GA_HOME_RENT_REVAMP.value,
                    action = TrackerEventType.GA_HOME_RENT_REVAMP.value
                ),
                customDimensionGAParam = TrackingEventHelper.CustomDimensionGAParam(),
                customerNumber = UserUtil.getUser()?.userId.orEmpty(),
                customerId = "",
                dateTimeHour = trackingEventHelper.getDate("yyyy-MM-dd't'HH:mm:ss.SSS"),
                location = "${lastLocation.latitude},${lastLocation.longitude}"
            )
        )
    }

    fun trackHomeRentEvent() {
        trackingEventHelper.homeRentEvent(
            targetTypeItem = TrackerTypeEnum.GOOGLEANALYTICS.value,
            param = TrackingEventHelper.Params(
                event = GoogleAnalyticsEvent(
                    eventLabel = TrackerEventType.GA_HOME_RENT.value,
                    category = TrackerEventType.GA_HOME_RENT.value,
                    action = TrackerEventType.GA_HOME_RENT.value
                ),
                customDimensionGAParam = TrackingEventHelper.CustomDimensionGAParam(),
                customerNumber = UserUtil.getUser()?.userId.orEmpty(),
                customerId = ""
            )
        )
    }

    fun trackHomeDeliveryEvent() {
        trackingEventHelper.homeDeliveryEvent(
            targetTypeItem = TrackerTypeEnum.GOOGLEANALYTICS.value,
            param = TrackingEventHelper.Params(
                event = GoogleAnalyticsEvent(
                    eventLabel = TrackerEventType.GA_HOME_DELIVERY.value,
                    category = TrackerEventType.GA_HOME_DELIVERY.value,
                    action = TrackerEventType.GA_HOME_DELIVERY.value
                ),
                customDimensionGAParam = TrackingEventHelper.CustomDimensionGAParam(),
                customerNumber = UserUtil.getUser()?.userId.orEmpty(),
                customerId = ""
            )
        )
    }

    companion object {
        /**
         * Shared by all instances and settable only from inside HomeFragment.
         */
        var covidTitle: String = ""
            private set

        var crossSellTitle: String = ""
            private set

        var crossSellTitleCampaignId: String = ""
            private set
    }

}
