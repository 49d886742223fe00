package com.zalnelin.bluebird.ui.pages.orderdetail

import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.domain.order.GetScheduleAreaUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.InfoOutletEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import com.zalnelin.bluebird.utils.library.trackingevent.event.infoOutletClickedEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.infoOutletDisplayEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.infoOutletWebPageStatusEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.rideAdvanceScheduleLandingEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.rideViewFreeUpgradeBannerEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class OrderDetailViewModel(
    val getScheduleAreaUseCase: GetScheduleAreaUseCase
) : BaseViewModel() {
    companion object {
        /**
         * These three values live in the companion object, so every instance of this view model
         * shares them and they outlive any single instance; only clearRatingAndFeedbackMemcached
         * resets them.
         */
        var ratingMemcached: Float? = null
        var selectedFeedbackMemcached: String? = null
        var otherFeedbackMemcached: String? = null

        fun clearRatingAndFeedbackMemcached() {
            ratingMemcached = null
            selectedFeedbackMemcached = null
            otherFeedbackMemcached = null
        }
    }

    /**
     * While this is null, every tracking method here sends nothing.
     */
    var eventHelper: TrackingEventHelper? = null

    fun trackRideAdvanceScheduleLandingEvent(orderDetail: OrderDetail) {
        val params = TrackingParams(
            serviceTypePriceState = orderDetail.toServiceTypeBundle().fare?.priceState,
            balanceType = UserUtil.getUser()?.userId.orEmpty(),
            serviceId = orderDetail.takeServiceId().toString(),
            paymentType = orderDetail.paymentMethod.orEmpty(),
            voucherCode = ""
        )
        val bundle = orderDetail.toServiceTypeBundle()

        // Only the first matching service type fills its fields; if none matches, no fare fields
        // are set and the event still fires.
        when {
            bundle.isBlueBird() -> {
                // A missing fare or estimate is sent as zero through orZero, not left out.
                params.estMin = bundle.fare?.estimationMin.orZero()
                params.estMax = bundle.fare?.estimationMax.orZero()
                // The fixed price is added only when the fare is fixed; otherwise only the
                // estimate range is sent.
                if (bundle.isBluebirdFixedPrice()) {
                    params.fixBB = bundle.fare?.fixed.orZero()
                }
            }
            bundle.isSilverBird() -> {
                params.estMinSB = bundle.fare?.estimationMin.orZero()
                params.estMaxSB = bundle.fare?.estimationMax.orZero()
                if (bundle.isSilverbirdFixedPrice()) {
                    params.fixSB = bundle.fare?.fixed.orZero()
                }
            }
            bundle.isGoldenBird() -> {
                // Golden Bird reports finalFare as its fixed price and has no estimate range.
                params.fixGB = bundle.fare?.finalFare.orZero()
            }
        }

        eventHelper?.apply {
            rideAdvanceScheduleLandingEvent(this, TrackerTypeEnum.GOOGLEANALYTICS, params)
        }
    }

    fun trackInfoOutletDisplayEvent(
        latitude: String,
        longitude: String,
        infoOutlet: Boolean,
        infoOutletDescription: String?
    ) {
        // The same event goes to CleverTap and then to Google Analytics; each call reads the date
        // on its own, so the two timestamps can differ.
        eventHelper?.apply {
            infoOutletDisplayEvent(
                eventHelper = this,
                tracker = TrackerTypeEnum.CLEVERTAP,
                params = TrackingParams(
                    isInfoOutlet = infoOutlet,
                    balanceType = UserUtil.getUser()?.takeUserId(),
                    timestampVoucherIappOrderClicked = this.getDate("yyyy:MM:dd HH:mm:ss").orEmpty(),
                    coordinates = "$latitude,$longitude",
                    source = InfoOutletEnum.ORDER_DETAIL.type,
                    previousInfoOutletDescription = infoOutletDescription
                )
            )
        }

        eventHelper?.apply {
            infoOutletDisplayEvent(
                eventHelper = this,
                tracker = TrackerTypeEnum.GOOGLEANALYTICS,
                params = TrackingParams(
                    isInfoOutlet = infoOutlet,
                    balanceType = UserUtil.getUser()?.takeUserId(),
                    timestampVoucherIappOrderClicked = this.getDate("yyyy:MM:dd HH:mm:ss").orEmpty(),
                    coordinates = "$latitude,$longitude",
                    source = InfoOutletEnum.ORDER_DETAIL.type,
                    previousInfoOutletDescription = infoOutletDescription
                )
            )
        }
    }

    fun trackInfoOutletClickedEvent() {
        eventHelper?.apply {
            infoOutletClickedEvent(
                eventHelper = this,
                tracker = TrackerTypeEnum.CLEVERTAP,
                params = TrackingParams(
                    balanceType = UserUtil.getUser()?.takeUserId(),
                    timestampVoucherIappOrderClicked = this.getDate("yyyy:MM:dd HH:mm:ss").orEmpty(),
                    source = InfoOutletEnum.ORDER_DETAIL.type
                )
            )
        }

        eventHelper?.apply {
            infoOutletClickedEvent(
                eventHelper = this,
                tracker = TrackerTypeEnum.GOOGLEANALYTICS,
                params = TrackingParams(
                    balanceType = UserUtil.getUser()?.takeUserId(),
                    timestampVoucherIappOrderClicked = this.getDate("yyyy:MM:dd HH:mm:ss").orEmpty(),
                    source = InfoOutletEnum.ORDER_DETAIL.type
                )
            )
        }
    }

    /**
     * The page status is sent in isInfoOutlet and the error text in previousInfoOutletDescription.
     */
    fun trackInfoOutletWebPageStatusEventEvent(status: Boolean, errorMessage: String?) {
        eventHelper?.apply {
            infoOutletWebPageStatusEvent(
                eventHelper = this,
                tracker = TrackerTypeEnum.CLEVERTAP,
                params = TrackingParams(
                    balanceType = UserUtil.getUser()?.takeUserId(),
                    timestampVoucherIappOrderClicked = this.getDate("yyyy:MM:dd HH:mm:ss").orEmpty(),
                    previousInfoOutletDescription = errorMessage,
                    source = InfoOutletEnum.ORDER_DETAIL.type,
                    isInfoOutlet = status
                )
            )
        }

        eventHelper?.apply {
            infoOutletWebPageStatusEvent(
                eventHelper = this,
                tracker = TrackerTypeEnum.GOOGLEANALYTICS,
                params = TrackingParams(
                    balanceType = UserUtil.getUser()?.takeUserId(),
                    timestampVoucherIappOrderClicked = this.getDate("yyyy:MM:dd HH:mm:ss").orEmpty(),
                    previousInfoOutletDescription = errorMessage,
                    source = InfoOutletEnum.ORDER_DETAIL.type,
                    isInfoOutlet = status
                )
            )
        }
    }

    fun getScheduleArea(orderId: String) {
        // The call runs on the IO dispatcher, so results must go through postValue rather than
        // setting the value directly.
        viewModelScope.launch(Dispatchers.IO) {
            // Any result other than Success, including Error, posts null, so observers read null
            // as "no schedule area" whatever the cause.
            when (val response = getScheduleAreaUseCase.invoke(orderId)) {
                is NetworkResponse.Success -> getScheduleAreaLiveData().postValue(response.body.data)
                is NetworkResponse.Error -> getScheduleAreaLiveData().postValue(null)
                else -> getScheduleAreaLiveData().postValue(null)
            }
        }
    }

    fun trackRideViewFreeUpgradeBannerEvent() {
        // Nothing is sent unless the current widget value, its data and its order detail are all
        // present.
        getWidgetData().value?.apply {
            val data = this.data
            if (data != null) {
                val order = data.orderDetail
                order?.apply {
                    eventHelper?.apply {
                        rideViewFreeUpgradeBannerEvent(
                            eventHelper = this,
                            tracker = TrackerTypeEnum.GOOGLEANALYTICS,
                            params = TrackingParams(
                                balanceType = UserUtil.getUser()?.userId.orEmpty(),
                                orderId = order.orderId.orZero(),
                                serviceId = order.takeServiceId().toString()
                            )
                        )
                    }
                }
            }
        }
    }
}
