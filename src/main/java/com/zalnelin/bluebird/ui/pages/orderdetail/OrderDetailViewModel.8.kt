package com.zalnelin.bluebird.ui.pages.orderdetail

import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.LocationUtil
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import com.zalnelin.bluebird.utils.library.trackingevent.event.closeOrderEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.enrouteLandingEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.givingTipEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.onTheWayToDestinationEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.orderCompletedEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.orderRentCompletedEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.rideOnTripLanding2Event
import com.zalnelin.bluebird.utils.library.trackingevent.event.savingRateEvent

/**
 * Each method reads the current user when it is called, so a logout between events changes the
 * userId that is sent.
 */
open class OrderDetailViewModel : BaseViewModel() {

    /**
     * While this is null every track method sends nothing, because each call goes through a safe
     * call.
     */
    @JvmField
    var eventHelper: TrackingEventHelper? = null

    /**
     * userId here stays null when there is no user, while the other events send an empty string.
     */
    fun trackRideOnTripLandingEvent(orderDetail: OrderDetail, language: String) {
        orderDetail.let {
            eventHelper?.rideOnTripLanding2Event(
                TrackerTypeEnum.GOOGLEANALYTICS,
                TrackingParams(
                    orderId = it.takeOrderId(),
                    userId = UserUtil.getUser()?.takeUserId(),
                    messages = "",
                    serviceId = it.category_2.value
                )
            )

            // SMARTECH gets city and language instead of orderId and serviceId. The city is looked
            // up each time this runs.
            eventHelper?.rideOnTripLanding2Event(
                TrackerTypeEnum.SMARTECH,
                TrackingParams(
                    userId = UserUtil.getUser()?.takeUserId(),
                    city = LocationUtil.getCurrentUserCitySync(),
                    messages = "",
                    language = language
                )
            )
        }
    }

    fun trackOnTheWayDestinationEvent() {
        eventHelper?.onTheWayToDestinationEvent(
            TrackerTypeEnum.GOOGLEANALYTICS,
            TrackingParams()
        )
    }

    /**
     * serviceType sends the service id as text, while serviceId comes from category_2.
     */
    fun trackEnrouteScreenEvent(orderDetail: OrderDetail) {
        orderDetail.let {
            eventHelper?.enrouteLandingEvent(
                TrackerTypeEnum.GOOGLEANALYTICS,
                TrackingParams(
                    orderId = it.takeOrderId(),
                    userId = UserUtil.getUser()?.userId ?: "",
                    serviceType = it.takeServiceId().toString(),
                    messages = "",
                    serviceId = it.category_2.value
                )
            )
        }
    }

    fun trackRideCompleted2Event(orderDetail: OrderDetail, language: String) {
        orderDetail.let {
            eventHelper?.orderCompletedEvent(TrackerTypeEnum.GOOGLEANALYTICS,
                TrackingParams(
                    orderId = it.takeOrderId(),
                    userId = UserUtil.getUser()?.userId ?: "",
                    messages = ""
                )
            )
            // Only ride orders reach SMARTECH. Every other order type sends the completion event
            // to GOOGLEANALYTICS alone.
            if (it.isRide()) {
                eventHelper?.orderCompletedEvent(TrackerTypeEnum.SMARTECH,
                    TrackingParams(
                        orderId = it.takeOrderId(),
                        userId = UserUtil.getUser()?.userId  ?: "",
                        city = LocationUtil.getCurrentUserCitySync(),
                        messages = "",
                        language = language
                    )
                )
            }
        }
    }

    fun trackRentCompletedEvent(orderDetail: OrderDetail) {
        orderDetail.let {
            // A missing activeFare is sent as price "0", and missing car type, payment name or
            // promotion code are sent as empty strings.
            eventHelper?.orderRentCompletedEvent(TrackerTypeEnum.GOOGLEANALYTICS,
                TrackingParams(
                    userId = UserUtil.getUser()?.userId ?: "",
                    carType = it.carType ?: "",
                    category = "rent",
                    price = it.activeFare.orZero().toString(),
                    date = eventHelper?.getDate("yyyy:MM:dd HH:mm:ss") ?: "",
                    product = it.takeProduct().displayName,
                    paymentMethod = it.paymentDisplayName ?: "",
                    discount = it.promotionCode ?: "",
                    messages = ""
                )
            )

            // This repeats the parameters sent to GOOGLEANALYTICS above, but getDate is called
            // again, so the two timestamps can differ by a second if a boundary falls between the
            // calls.
            eventHelper?.orderRentCompletedEvent(TrackerTypeEnum.CLEVERTAP,
                TrackingParams(
                    userId = UserUtil.getUser()?.userId ?: "",
                    carType = it.carType ?: "",
                    category = "rent",
                    price = it.activeFare.orZero().toString(),
                    date = eventHelper?.getDate("yyyy:MM:dd HH:mm:ss") ?: "",
                    product = it.takeProduct().displayName,
                    paymentMethod = it.paymentDisplayName ?: "",
                    discount = it.promotionCode ?: "",
                    messages = ""
                )
            )
        }
    }

    fun trackCloseOrderClicked2Event(orderDetail: OrderDetail) {
        orderDetail.let {
            eventHelper?.closeOrderEvent(TrackerTypeEnum.GOOGLEANALYTICS,
                TrackingParams(
                    orderId = it.takeOrderId(),
                    userId = UserUtil.getUser()?.userId ?: "",
                    messages = ""
                )
            )
        }
    }

    fun trackSavingRateClickedEvent(orderDetail: OrderDetail) {
        orderDetail.let {
            eventHelper?.savingRateEvent(TrackerTypeEnum.GOOGLEANALYTICS,
                TrackingParams(
                    orderId = it.takeOrderId(),
                    userId = UserUtil.getUser()?.userId ?: "",
                    messages = ""
                )
            )
        }
    }

    fun trackGivingTipEvent(orderDetail: OrderDetail) {
        orderDetail.let {
            eventHelper?.givingTipEvent(TrackerTypeEnum.GOOGLEANALYTICS,
                TrackingParams(
                    orderId = it.takeOrderId(),
                    userId = UserUtil.getUser()?.userId ?: "",
                    messages = ""
                )
            )
        }
    }

}
