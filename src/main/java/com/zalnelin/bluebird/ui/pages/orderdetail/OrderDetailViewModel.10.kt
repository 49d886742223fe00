package com.zalnelin.bluebird.ui.pages.orderdetail

import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.ui.widgets.orderdetail.OrderDetailWidgetParam
import com.zalnelin.bluebird.utils.LocationUtil
import com.zalnelin.bluebird.utils.NetworkUtil
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import com.zalnelin.bluebird.utils.library.trackingevent.event.endTripCallNaCSCall
import com.zalnelin.bluebird.utils.library.trackingevent.event.endTripCallNaCancel
import com.zalnelin.bluebird.utils.library.trackingevent.event.findingDriverClickCloseTimeoutEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.findingDriverClickNoDriverEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.findingDriverShowNoDriverEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.findingDriverShowTimeoutEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.findingDriverShowTitleChangeEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.rideOrderCreatedLandingEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.scheduleShowFindingDriverEvent

/**
 * Tracking-only view model. Every method here sends analytics and does nothing at all while
 * eventHelper is null.
 */
open class OrderDetailViewModel : BaseViewModel() {

    /**
     * Sent unchanged with every finding-driver event. It stays null until the screen sets it, so
     * set the title and description before tracking.
     */
    var findingFleetDescription: String? = null
    var findingFleetTitle: String? = null


    /**
     * Must be assigned before any track call. While it is null, every event is silently dropped
     * and no error is raised.
     */
    var eventHelper: TrackingEventHelper? = null

    /**
     * Only RIDE orders are tracked. For any other category this is a no-op.
     */
    fun trackEndTripCallNACancelEvent(orderDetail: OrderDetail) {
        if (orderDetail.category_2 == CategoryEnum.RIDE) {
            eventHelper?.let {
                endTripCallNaCancel(
                    eventHelper = it,
                    trackerType = TrackerTypeEnum.GOOGLEANALYTICS,
                    params = TrackingParams(
                        customerId = UserUtil.getUser()?.userId.orEmpty(),
                        idOrder = orderDetail.takeOrderId(),
                        deviceTime = NetworkUtil.getDeviceTime()
                    )
                )
            }
        }
    }

    /**
     * Same RIDE-only filter as the cancel event. Orders of other categories send nothing.
     */
    fun trackEndTripCallNACSCallEvent(orderDetail: OrderDetail) {
        if (orderDetail.category_2 == CategoryEnum.RIDE) {
            eventHelper?.let {
                endTripCallNaCSCall(
                    eventHelper = it,
                    trackerType = TrackerTypeEnum.GOOGLEANALYTICS,
                    params = TrackingParams(
                        customerId = UserUtil.getUser()?.userId.orEmpty(),
                        idOrder = orderDetail.takeOrderId(),
                        deviceTime = NetworkUtil.getDeviceTime()
                    )
                )
            }
        }
    }



    /**
     * A missing order id or missing retry counters are sent as 0, not omitted.
     */
    fun trackFindingDriverShowTitleChange(detail : OrderDetail){
        eventHelper?.let {
            findingDriverShowTitleChangeEvent(
                eventHelper = it,
                trackerType = TrackerTypeEnum.GOOGLEANALYTICS,
                params = TrackingParams(
                    idOrder = detail.orderId.orZero(),
                    category2 = detail.category_2.value,
                    serviceId = detail.takeServiceId().toString(),
                    timeoutCountRetryOrder = detail.timeoutCountRetryOrder.orZero(),
                    cycleCountRetryOrder = detail.cycleCountRetryOrder.orZero(),
                    findingFleetTitle = findingFleetTitle,
                    findingFleetDescription = findingFleetDescription,
                    customerId = UserUtil.getUser()?.userId.orEmpty(),
                )
            )
        }
    }
    fun trackFindingDriverShowTimeout(detail : OrderDetail){
        eventHelper?.let {
            findingDriverShowTimeoutEvent(
                eventHelper = it,
                trackerType = TrackerTypeEnum.GOOGLEANALYTICS,
                params = TrackingParams(
                    idOrder = detail.orderId.orZero(),
                    category2 = detail.category_2.value,
                    serviceId = detail.takeServiceId().toString(),
                    timeoutCountRetryOrder = detail.timeoutCountRetryOrder.orZero(),
                    cycleCountRetryOrder = detail.cycleCountRetryOrder.orZero(),
                    findingFleetTitle = findingFleetTitle,
                    findingFleetDescription = findingFleetDescription,
                    customerId = UserUtil.getUser()?.userId.orEmpty(),
                    reason = "",
                )
            )
        }
    }

    /**
     * The order comes from the current widget data, not from a parameter. Null data sends nothing.
     * Non-null data of another type makes the cast throw a ClassCastException instead of skipping.
     */
    fun trackFindingDriverClickCloseTimeout(){
        val detail : OrderDetail? = (getWidgetData().data as OrderDetailWidgetParam?)?.orderDetail
        // Both the order and the helper must be present, or no event is sent.
        detail?.let {
            eventHelper?.let {
                findingDriverClickCloseTimeoutEvent(
                    eventHelper = it,
                    trackerType = TrackerTypeEnum.GOOGLEANALYTICS,
                    params = TrackingParams(
                        idOrder = detail.orderId.orZero(),
                        category2 = detail.category_2.value,
                        serviceId = detail.takeServiceId().toString(),
                        timeoutCountRetryOrder = detail.timeoutCountRetryOrder.orZero(),
                        cycleCountRetryOrder = detail.cycleCountRetryOrder.orZero(),
                        findingFleetTitle = findingFleetTitle,
                        findingFleetDescription = findingFleetDescription,
                        customerId = UserUtil.getUser()?.userId.orEmpty(),
                        reason = "",
                    )
                )
            }
        }
    }

    fun trackFindingDriverShowNoDriver(orderDetail : OrderDetail){
        eventHelper?.let {
            findingDriverShowNoDriverEvent(
                eventHelper = it,
                trackerType = TrackerTypeEnum.GOOGLEANALYTICS,
                params = TrackingParams(
                    idOrder = orderDetail.orderId.orZero(),
                    category2 = orderDetail.category_2.value,
                    serviceId = orderDetail.takeServiceId().toString(),
                    timeoutCountRetryOrder = orderDetail.timeoutCountRetryOrder.orZero(),
                    cycleCountRetryOrder = orderDetail.cycleCountRetryOrder.orZero(),
                    findingFleetTitle = findingFleetTitle,
                    findingFleetDescription = findingFleetDescription,
                    customerId = UserUtil.getUser()?.userId.orEmpty(),
                    reason = "",
                )
            )
        }
    }


    fun trackFindingDriverClickNoDriver(orderDetail : OrderDetail){
        eventHelper?.let {
            findingDriverClickNoDriverEvent(
                eventHelper = it,
                trackerType = TrackerTypeEnum.GOOGLEANALYTICS,
                params = TrackingParams(
                    idOrder = orderDetail.orderId.orZero(),
                    category2 = orderDetail.category_2.value,
                    serviceId = orderDetail.takeServiceId().toString(),
                    timeoutCountRetryOrder = orderDetail.timeoutCountRetryOrder.orZero(),
                    cycleCountRetryOrder = orderDetail.cycleCountRetryOrder.orZero(),
                    findingFleetTitle = findingFleetTitle,
                    findingFleetDescription = findingFleetDescription,
                    customerId = UserUtil.getUser()?.userId.orEmpty(),
                    reason = "",
                )
            )
        }
    }

    fun trackScheduleShowFindingDriver(detail : OrderDetail){
        eventHelper?.let {
            scheduleShowFindingDriverEvent(
                eventHelper = it,
                trackerType = TrackerTypeEnum.GOOGLEANALYTICS,
                params = TrackingParams(
                    idOrder = detail.orderId.orZero(),
                    category2 = detail.category_2.value,
                    serviceId = detail.takeServiceId().toString(),
                    timeoutCountRetryOrder = detail.timeoutCountRetryOrder.orZero(),
                    cycleCountRetryOrder = detail.cycleCountRetryOrder.orZero(),
                    findingFleetTitle = findingFleetTitle,
                    findingFleetDescription = findingFleetDescription,
                    customerId = UserUtil.getUser()?.userId.orEmpty(),
                    reason = "",
                )
            )
        }
    }



    /**
     * Builds one parameter set and sends it to Google Analytics and then to Smartech. The language
     * is passed as uiModel.
     */
    fun trackRideOrderCreatedLandingEvent(orderDetail: OrderDetail, language: String) {
        val orderParams = TrackingParams(
            customerId =  UserUtil.getUser()?.userId.orEmpty(),
            idOrder = orderDetail.takeOrderId(),
            city = LocationUtil.getCurrentUserCitySync(),
            reason = "",
            uiModel = language
        )
        // The checks below are an else-if chain, so at most one bird type fills fare fields. If
        // the order matches none of them, no fare fields are set.
        val serviceTypeBundle = orderDetail.toServiceTypeBundle()

        // Fare fields depend on the service type of the order
        if (serviceTypeBundle.isBlueBird) {
            // A missing fare or estimate is sent as 0. For example, a null fare gives estMin = 0
            // and estMax = 0.
            orderParams.estMin = serviceTypeBundle.fare?.estimationMin.orZero()
            orderParams.estMax = serviceTypeBundle.fare?.estimationMax.orZero()
            // fixBB is set only for fixed-price orders and is otherwise left at its default.
            if (serviceTypeBundle.isBluebirdFixedPrice) {
                orderParams.fixBB = serviceTypeBundle.fare?.fixed.orZero()
            }
        } else if (serviceTypeBundle.isSilverBird) {
            // Silver bird uses separate SB fields so its estimates never overwrite the blue bird
            // ones.
            orderParams.estMinSB = serviceTypeBundle.fare?.estimationMin.orZero()
            orderParams.estMaxSB = serviceTypeBundle.fare?.estimationMax.orZero()
            if (serviceTypeBundle.isSilverbirdFixedPrice) {
                orderParams.fixSB = serviceTypeBundle.fare?.fixed.orZero()
            }
        } else if (serviceTypeBundle.isGoldenBird) {
            // Golden bird reports only finalFare, into fixGB, and sets no min/max estimates.
            orderParams.fixGB = serviceTypeBundle.fare?.finalFare.orZero()
        }

        // Both trackers get the same orderParams instance. Any change made to it between the two
        // calls would reach Smartech too.
        eventHelper?.let {
            rideOrderCreatedLandingEvent(
                eventHelper = it,
                trackerType = TrackerTypeEnum.GOOGLEANALYTICS,
                params = orderParams
            )
        }

        // Same event and same params as above, sent to the second tracker. Dropping either block
        // stops that tracker only.
        eventHelper?.let {
            rideOrderCreatedLandingEvent(
                eventHelper = it,
                trackerType = TrackerTypeEnum.SMARTECH,
                params = orderParams
            )
        }


    }

}
