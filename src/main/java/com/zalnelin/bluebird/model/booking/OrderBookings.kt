/*
 * Maps gateway order models onto the app's `Booking`. `Order.toBooking` copies each field and
 * turns every missing number, flag or date into zero or false. `OrderDetail.toBooking` runs the
 * `Order` mapping first and then sets the detail-only fields on the same `Booking`. `bookingState`
 * folds the many order states into the smaller set of booking states.
 */
@file:JvmName("OrderBookings")

package com.zalnelin.bluebird.model.booking

import com.zalnelin.bluebird.data.order.models.Order
import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.utils.constant.type.OrderStateEnum
import com.zalnelin.bluebird.utils.constant.type.OrderTypeEnum

/**
 * A gateway order as the older screens show a booking: its state, driver and car, places, fare
 * and payment.
 */
fun Order.toBooking(): Booking = Booking().also { booking ->
    booking.id = orderId ?: 0
    // Both `id` and `orderId` take the order's id, and a missing id gives 0 for both.
    booking.orderId = orderId ?: 0
    booking.state = bookingState(orderState)
    booking.createdAt = createdAt ?: 0
    booking.driverId = driverId
    booking.driverName = driverName
    booking.driverPhone = driverPhone
    booking.driverPhotoUrl = driverPhoto
    // The rating arrives as text: "4.8" becomes 4.8f, while null or unparsable text such as "n/a"
    // becomes 0f.
    booking.driverRating = driverRating?.toFloatOrNull() ?: 0f
    booking.pickupLatitude = pickupLatitude ?: 0.0
    booking.pickupLongitude = pickupLongitude ?: 0.0
    booking.dropOffLatitude = dropoffLatitude ?: 0.0
    booking.dropOffLongitude = dropoffLongitude ?: 0.0
    booking.pickupAddress = takePickupAddress()
    // The request time is in milliseconds and integer division turns it into whole seconds, so
    // 1500000001999 ms gives 1500000001; a missing date gives 0.
    booking.pickupTimeSeconds = (getRequestTimeDate()?.time ?: 0) / 1000
    booking.dropOffAddress = takeDropOffAddress()
    booking.carNumber = carNumber
    booking.serviceType = carDisplayName
    booking.serviceTypeName = serviceTypeName
    booking.fareAmount = finalFare ?: 0.0
    booking.promotionCode = promotionCode
    booking.paymentMethod = paymentMethod
    booking.outstanding = outstanding ?: 0.0
    booking.passcode = passCode
    // Both flags test the same order type, so at most one of `isEasyRide` and `isAdvanceBooking`
    // is true.
    booking.isEasyRide = getOrderType() == OrderTypeEnum.EASYRIDE
    booking.isAdvanceBooking = getOrderType() == OrderTypeEnum.ADVANCE
    // Comparing with true turns a null `isRated` into false.
    booking.isRated = isRated == true
}

/** An order's detail adds its service type, payment name, feedback and trip purpose. */
fun OrderDetail.toBooking(): Booking = (this as Order).toBooking().also { booking ->
    serviceTypeId?.let { booking.serviceTypeId = it }
    // A null `serviceTypeId` is skipped, so the booking keeps the value it was created with.
    booking.carType = carType
    booking.paymentName = paymentDisplayName
    booking.feedbackMessage = feedback
    booking.tripPurpose = tripPurpose
    booking.chargeStatus = chargeStatus
}

/**
 * The `when` has no else branch, so adding a constant to `OrderStateEnum` stops this from
 * compiling until that state is mapped here.
 */
private fun bookingState(state: OrderStateEnum): Int = when (state) {
    OrderStateEnum.LOOKING_FOR_DRIVER, OrderStateEnum.INITIAL_STATE, OrderStateEnum.OFFLINE_DISPATCH -> Booking.LOOKING_FOR_DRIVER
    OrderStateEnum.EN_ROUTE, OrderStateEnum.ASSIGNED -> Booking.EN_ROUTE
    OrderStateEnum.NO_TAXI, OrderStateEnum.ORDER_TIMEOUT, OrderStateEnum.ORDER_FAILED -> Booking.NO_DRIVER
    OrderStateEnum.CANCELED, OrderStateEnum.NO_SHOW, OrderStateEnum.ORDER_VOID -> Booking.CANCELLED
    OrderStateEnum.DRIVER_ARRIVED -> Booking.ARRIVED
    OrderStateEnum.STANDBY -> Booking.WAITING
    OrderStateEnum.TRACKING -> Booking.ON_TRIP
    OrderStateEnum.ECV_DROP_OFF -> Booking.FINALIZING
    OrderStateEnum.DROP_OFF -> Booking.COMPLETED
    // `UNKNOWN` gets the raw value -1 instead of a `Booking` constant.
    OrderStateEnum.UNKNOWN -> -1
}
