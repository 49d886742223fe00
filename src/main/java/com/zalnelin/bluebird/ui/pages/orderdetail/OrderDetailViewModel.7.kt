package com.zalnelin.bluebird.ui.pages.orderdetail

import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.DateUtils
import com.zalnelin.bluebird.utils.NetworkUtil
import com.zalnelin.bluebird.utils.RentDailyLegacyUtils
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.constant.type.TrackerTypeEnum
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingEventHelper
import com.zalnelin.bluebird.utils.library.trackingevent.TrackingParams
import com.zalnelin.bluebird.utils.library.trackingevent.event.driverAssignedScreen2Event
import com.zalnelin.bluebird.utils.library.trackingevent.event.driverOnTheWayEvent
import com.zalnelin.bluebird.utils.library.trackingevent.event.rentDriverArrivedLanding
import com.zalnelin.bluebird.utils.library.trackingevent.event.rentGetDriverLanding
import com.zalnelin.bluebird.utils.library.trackingevent.event.rentOnTripLanding
import com.zalnelin.bluebird.utils.library.trackingevent.event.rentOrderCompletedLanding
import com.zalnelin.bluebird.utils.library.trackingevent.event.rentOrderDetailLanding

open class OrderDetailViewModel(
) : BaseViewModel() {

    /**
     * While this is null, every track method sends nothing, so it must be assigned before any
     * tracking call matters.
     */
    var eventHelper: TrackingEventHelper? = null

    /**
     * Sends only booking id, driver name and plate number. The id comes from takeOrderId() rather
     * than orderId.orZero() as in the rent events.
     */
    fun trackDriveAssignedScreen2Event(orderDetail: OrderDetail) {
        eventHelper?.let {
            it.driverAssignedScreen2Event(
                trackingEventType = TrackerTypeEnum.GOOGLEANALYTICS,
                trackingParams = TrackingParams(
                    bookingId = orderDetail.takeOrderId(),
                    driverName = orderDetail.driverName,
                    plateNumber = orderDetail.carNumber
                )
            )
        }
    }

    /**
     * Same payload as the driver-assigned event; only the event call differs.
     */
    fun trackDriverOnTheWayEvent(orderDetail: OrderDetail) {
      eventHelper?.let {
            it.driverOnTheWayEvent(
                trackingEventType = TrackerTypeEnum.GOOGLEANALYTICS,
                trackingParams = TrackingParams(
                    bookingId = orderDetail.takeOrderId(),
                    driverName = orderDetail.driverName,
                    plateNumber = orderDetail.carNumber
                )
            )
        }
    }

    fun trackRentGetDriverLanding(orderDetail: OrderDetail) {
        eventHelper?.let {
            // Missing values become empty strings or zero rather than being dropped. A missing
            // coordinate becomes zero inside the "lat,lng" string. A null pickedUpAt is passed as
            // zero to both date and time formatters. rentType is "daily" only when isRentalGBDaily
            // accepts rentHour, and "hourly" otherwise. promoCode and rentAddOn are always empty.
            val params = TrackingParams(
                userId = UserUtil.user?.userId.orEmpty(),
                bookingId = orderDetail.orderId.orZero(),
                timestamp = NetworkUtil.getDeviceTime(),
                productType = orderDetail.productType.orEmpty(),
                selectedVehicle = orderDetail.takeCarType(),
                pickupLocation = "${orderDetail.pickupLatitude.orZero()},${orderDetail.pickupLongitude.orZero()}",
                destination = "${orderDetail.dropoffLatitude.orZero()},${orderDetail.dropoffLongitude.orZero()}",
                rentPickupDate = DateUtils.convertLongToDateString(orderDetail.pickedUpAt.orZero()),
                rentPickupTime = DateUtils.convertLongToTimeString(orderDetail.pickedUpAt.orZero()),
                rentType = if (RentDailyLegacyUtils.isRentalGBDaily(orderDetail.rentHour)) "daily" else "hourly",
                rentHour = orderDetail.rentHour.orZero().toString(),
                rentPrice = orderDetail.activeFare.orZero().toString(),
                paymentMethod = orderDetail.paymentMethod.orEmpty(),
                promoCode = "",
                rentAddOn = ""
            )
            it.rentGetDriverLanding(
                trackingEventType = TrackerTypeEnum.GOOGLEANALYTICS,
                trackingParams = params
            )
        }
    }

    fun trackRentDriverArrivedLanding(orderDetail: OrderDetail) {
        eventHelper?.let {
            // Field mapping matches trackRentGetDriverLanding. Keep the rent builders in step so
            // the events stay comparable.
            val params = TrackingParams(
                userId = UserUtil.user?.userId.orEmpty(),
                bookingId = orderDetail.orderId.orZero(),
                timestamp = NetworkUtil.getDeviceTime(),
                productType = orderDetail.productType.orEmpty(),
                selectedVehicle = orderDetail.takeCarType(),
                pickupLocation = "${orderDetail.pickupLatitude.orZero()},${orderDetail.pickupLongitude.orZero()}",
                destination = "${orderDetail.dropoffLatitude.orZero()},${orderDetail.dropoffLongitude.orZero()}",
                rentPickupDate = DateUtils.convertLongToDateString(orderDetail.pickedUpAt.orZero()),
                rentPickupTime = DateUtils.convertLongToTimeString(orderDetail.pickedUpAt.orZero()),
                rentType = if (RentDailyLegacyUtils.isRentalGBDaily(orderDetail.rentHour)) "daily" else "hourly",
                rentHour = orderDetail.rentHour.orZero().toString(),
                rentPrice = orderDetail.activeFare.orZero().toString(),
                paymentMethod = orderDetail.paymentMethod.orEmpty(),
                promoCode = "",
                rentAddOn = ""
            )
            it.rentDriverArrivedLanding(
                trackingEventType = TrackerTypeEnum.GOOGLEANALYTICS,
                trackingParams = params
            )
        }
    }

    fun trackRentOnTripLanding(orderDetail: OrderDetail) {
        // Params are built once, even when eventHelper is null, so both sends below carry the same
        // device timestamp and identical values.
        val params = TrackingParams(
            userId = UserUtil.user?.userId.orEmpty(),
            bookingId = orderDetail.orderId.orZero(),
            timestamp = NetworkUtil.getDeviceTime(),
            productType = orderDetail.productType.orEmpty(),
            selectedVehicle = orderDetail.takeCarType(),
            pickupLocation = "${orderDetail.pickupLatitude.orZero()},${orderDetail.pickupLongitude.orZero()}",
            destination = "${orderDetail.dropoffLatitude.orZero()},${orderDetail.dropoffLongitude.orZero()}",
            rentPickupDate = DateUtils.convertLongToDateString(orderDetail.pickedUpAt.orZero()),
            rentPickupTime = DateUtils.convertLongToTimeString(orderDetail.pickedUpAt.orZero()),
            rentType = if (RentDailyLegacyUtils.isRentalGBDaily(orderDetail.rentHour)) "daily" else "hourly",
            rentHour = orderDetail.rentHour.orZero().toString(),
            rentPrice = orderDetail.activeFare.orZero().toString(),
            paymentMethod = orderDetail.paymentMethod.orEmpty(),
            promoCode = "",
            rentAddOn = ""
        )
        eventHelper?.let {
            it.rentOnTripLanding(
                trackingEventType = TrackerTypeEnum.GOOGLEANALYTICS,
                trackingParams = params
            )
        }
        // This is the only event sent to both GOOGLEANALYTICS and SMARTECH; every other method
        // here reports to GOOGLEANALYTICS alone.
        eventHelper?.let {
            it.rentOnTripLanding(
                trackingEventType = TrackerTypeEnum.SMARTECH,
                trackingParams = params
            )
        }
    }

    fun trackRentOrderDetailLanding(orderDetail: OrderDetail) {
        eventHelper?.let {
            // The only rent event with rentStatus, which is the orderState enum name in lower
            // case.
            val params = TrackingParams(
                userId = UserUtil.user?.userId.orEmpty(),
                bookingId = orderDetail.orderId.orZero(),
                timestamp = NetworkUtil.getDeviceTime(),
                productType = orderDetail.productType.orEmpty(),
                selectedVehicle = orderDetail.takeCarType(),
                pickupLocation = "${orderDetail.pickupLatitude.orZero()},${orderDetail.pickupLongitude.orZero()}",
                destination = "${orderDetail.dropoffLatitude.orZero()},${orderDetail.dropoffLongitude.orZero()}",
                rentPickupDate = DateUtils.convertLongToDateString(orderDetail.pickedUpAt.orZero()),
                rentPickupTime = DateUtils.convertLongToTimeString(orderDetail.pickedUpAt.orZero()),
                rentType = if (RentDailyLegacyUtils.isRentalGBDaily(orderDetail.rentHour)) "daily" else "hourly",
                rentHour = orderDetail.rentHour.orZero().toString(),
                rentPrice = orderDetail.activeFare.orZero().toString(),
                paymentMethod = orderDetail.paymentMethod.orEmpty(),
                rentStatus = orderDetail.orderState.name.lowercase(),
                promoCode = "",
                rentAddOn = ""
            )
            it.rentOrderDetailLanding(
                trackingEventType = TrackerTypeEnum.GOOGLEANALYTICS,
                trackingParams = params
            )
        }
    }

    fun trackRentOrderCompletedLanding(orderDetail: OrderDetail) {
        eventHelper?.let {
            // Same rent payload without rentStatus. The timestamp is read from the device clock at
            // the moment of the call.
            val params = TrackingParams(
                userId = UserUtil.user?.userId.orEmpty(),
                bookingId = orderDetail.orderId.orZero(),
                timestamp = NetworkUtil.getDeviceTime(),
                productType = orderDetail.productType.orEmpty(),
                selectedVehicle = orderDetail.takeCarType(),
                pickupLocation = "${orderDetail.pickupLatitude.orZero()},${orderDetail.pickupLongitude.orZero()}",
                destination = "${orderDetail.dropoffLatitude.orZero()},${orderDetail.dropoffLongitude.orZero()}",
                rentPickupDate = DateUtils.convertLongToDateString(orderDetail.pickedUpAt.orZero()),
                rentPickupTime = DateUtils.convertLongToTimeString(orderDetail.pickedUpAt.orZero()),
                rentType = if (RentDailyLegacyUtils.isRentalGBDaily(orderDetail.rentHour)) "daily" else "hourly",
                rentHour = orderDetail.rentHour.orZero().toString(),
                rentPrice = orderDetail.activeFare.orZero().toString(),
                paymentMethod = orderDetail.paymentMethod.orEmpty(),
                promoCode = "",
                rentAddOn = ""
            )
            it.rentOrderCompletedLanding(
                trackingEventType = TrackerTypeEnum.GOOGLEANALYTICS,
                trackingParams = params
            )
        }
    }
}
