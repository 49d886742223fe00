package com.zalnelin.bluebird.ui.pages.orderdetail

import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.NetworkUtil
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.ProLiveData
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.CategoryEnum
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import com.zalnelin.bluebird.utils.library.trackingevent.event.completeOrderEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.endTripCallNa
import com.zalnelin.bluebird.utils.library.trackingevent.event.onTripLandingEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.orderRescheduleContinueRide
import com.zalnelin.bluebird.utils.library.trackingevent.event.orderRescheduleRide
import com.zalnelin.bluebird.utils.library.trackingevent.event.orderRescheduleRideConfirmation
import com.zalnelin.bluebird.utils.library.trackingevent.event.orderRescheduleRideSetTime
import com.zalnelin.bluebird.utils.library.trackingevent.event.orderRescheduleRideSuccess
import com.zalnelin.bluebird.utils.library.trackingevent.event.rideE2CAlert
import com.zalnelin.bluebird.utils.library.trackingevent.event.rideE2CSuccess
import com.zalnelin.bluebird.utils.library.trackingevent.event.rideOrderCompletedCall
import java.util.Date

/**
 * Every track method is a no-op while eventHelper is null. Only the ride-category guards in the
 * last two methods can also skip sending.
 */
open class OrderDetailViewModel : BaseViewModel() {

    /** TrackingEvent */
    var eventHelper: TrackingEventHelper? = null
    /**
     * lateinit: trackOrderCompleted throws if this or driverTip is read before assignment.
     */
    lateinit var ratingLiveData: PostLiveData
    lateinit var driverTip: ProLiveData
    /**
     * Must be assigned before the set-time, confirmation and success events. From those three
     * events on, it supplies originalTime in place of the order's request time.
     */
    lateinit var scheduleDate: PostLiveData

    /**
     * A missing rating or tip is sent as 0, so "not given" and "zero" look the same. A value of
     * another type fails the cast and throws.
     */
    fun trackOrderCompleted(orderDetail: OrderDetail, responseCode: String) {
        val rating = ratingLiveData.value as Float? ?: 0F
        val tips = driverTip.value as Double? ?: 0.0
        eventHelper?.completeOrderEvent(
            trackerTypeEnum = TrackerTypeEnum.GOOGLEANALYTICS,
            trackingParams = TrackingParams(
                orderId = orderDetail.takeOrderId(),
                userId = UserUtil.getUser()?.userId.orEmpty(),
                couponCode = responseCode,
                tips = tips.orZero(),
                rating = rating,
                driverId = ""
            )
        )
    }

    /**
     * The only method whose tracker type the caller picks; all others always send to Google
     * Analytics.
     */
    fun trackOnTripLandingEvent(
        trackingType: TrackerTypeEnum,
        orderDetail: OrderDetail,
        language: String
    ) {
        // With no signed-in user, userId here is null rather than an empty string.
        eventHelper?.onTripLandingEvent(
            trackingType = trackingType,
            trackingParams = TrackingParams(
                orderId = orderDetail.takeOrderId(),
                serviceName = orderDetail.takeServiceName(language),
                userId = UserUtil.getUser()?.takeUserId(),
                categoryID = orderDetail.category_2.value,
                servicesId = orderDetail.takeServiceId().toString(),
                lastEventTimestamp = NetworkUtil.getDeviceTime()
            )
        )
    }

    fun trackRideScheduleClicked(orderDetail: OrderDetail) {
        eventHelper?.orderRescheduleRide(
            trackerTypeEnum = TrackerTypeEnum.GOOGLEANALYTICS,
            trackingParams = TrackingParams(
                orderId = orderDetail.takeOrderId(),
                originalTime = getScheduleEpochTime(orderDetail.requestTimeDate?.time),
                userId = UserUtil.getUser()?.takeUserId(),
                paymentType = getPaymentType(orderDetail),
                eventTimestamp = getEpochTime(),
                lastEventTimestamp = getDeviceTime()
            )
        )
    }

    fun trackRideContinueScheduleClicked(orderDetail: OrderDetail) {
        eventHelper?.orderRescheduleContinueRide(
            trackerTypeEnum = TrackerTypeEnum.GOOGLEANALYTICS,
            trackingParams = TrackingParams(
                orderId = orderDetail.takeOrderId(),
                originalTime = getScheduleEpochTime(orderDetail.requestTimeDate?.time),
                userId = UserUtil.getUser()?.takeUserId(),
                paymentType = getPaymentType(orderDetail),
                eventTimestamp = getEpochTime(),
                lastEventTimestamp = getDeviceTime()
            )
        )
    }

    fun trackRideScheduleSetTime(orderDetail: OrderDetail) {
        eventHelper?.orderRescheduleRideSetTime(
            trackerTypeEnum = TrackerTypeEnum.GOOGLEANALYTICS,
            trackingParams = TrackingParams(
                orderId = orderDetail.takeOrderId(),
                originalTime = getScheduleEpochTime((scheduleDate.value as Date?)?.time),
                userId = UserUtil.getUser()?.takeUserId(),
                paymentType = getPaymentType(orderDetail),
                eventTimestamp = getEpochTime(),
                lastEventTimestamp = getDeviceTime()
            )
        )
    }

    /**
     * responseCode travels in the couponCode field, as in trackOrderCompleted.
     */
    fun trackRideScheduleConfirmation(orderDetail: OrderDetail, responseCode: String) {
        eventHelper?.orderRescheduleRideConfirmation(
            trackerTypeEnum = TrackerTypeEnum.GOOGLEANALYTICS,
            trackingParams = TrackingParams(
                orderId = orderDetail.takeOrderId(),
                originalTime = getScheduleEpochTime((scheduleDate.value as Date?)?.time),
                userId = UserUtil.getUser()?.takeUserId(),
                paymentType = getPaymentType(orderDetail),
                eventTimestamp = getEpochTime(),
                lastEventTimestamp = getDeviceTime(),
                couponCode = responseCode
            )
        )
    }

    fun trackRideScheduleSuccess(orderDetail: OrderDetail) {
        eventHelper?.orderRescheduleRideSuccess(
            trackerTypeEnum = TrackerTypeEnum.GOOGLEANALYTICS,
            trackingParams = TrackingParams(
                orderId = orderDetail.takeOrderId(),
                originalTime = getScheduleEpochTime((scheduleDate.value as Date?)?.time),
                userId = UserUtil.getUser()?.takeUserId(),
                paymentType = getPaymentType(orderDetail),
                eventTimestamp = getEpochTime(),
                lastEventTimestamp = getDeviceTime()
            )
        )
    }

    fun trackE2CAlertEvent(orderDetail: OrderDetail) {
        eventHelper?.rideE2CAlert(
            trackerTypeEnum = TrackerTypeEnum.GOOGLEANALYTICS,
            trackingParams = TrackingParams(
                orderId = orderDetail.takeOrderId(),
                userId = UserUtil.getUser()?.userId.orEmpty(),
                driverId = ""
            )
        )
    }

    fun trackE2CSuccessEvent(orderDetail: OrderDetail) {
        eventHelper?.rideE2CSuccess(
            trackerTypeEnum = TrackerTypeEnum.GOOGLEANALYTICS,
            trackingParams = TrackingParams(
                orderId = orderDetail.takeOrderId(),
                userId = UserUtil.getUser()?.userId.orEmpty(),
                driverId = ""
            )
        )
    }

    fun trackRideOrderCompletedCallEvent(orderDetail: OrderDetail) {
        // Only RIDE orders are tracked; every other category sends nothing.
        if (orderDetail.category_2 == CategoryEnum.RIDE) {
            eventHelper?.rideOrderCompletedCall(
                trackerTypeEnum = TrackerTypeEnum.GOOGLEANALYTICS,
                trackingParams = TrackingParams(
                    orderId = orderDetail.takeOrderId(),
                    userId = UserUtil.getUser()?.userId.orEmpty()
                )
            )
        }
    }

    fun trackEndTripCallNAEvent(orderDetail: OrderDetail) {
        // Same RIDE-only rule as trackRideOrderCompletedCallEvent, with the device time added.
        if (orderDetail.category_2 == CategoryEnum.RIDE) {
            eventHelper?.endTripCallNa(
                trackerTypeEnum = TrackerTypeEnum.GOOGLEANALYTICS,
                trackingParams = TrackingParams(
                    orderId = orderDetail.takeOrderId(),
                    userId = UserUtil.getUser()?.userId.orEmpty(),
                    lastEventTimestamp = NetworkUtil.getDeviceTime()
                )
            )
        }
    }
}
