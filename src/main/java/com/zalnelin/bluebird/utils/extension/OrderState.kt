/*
 * Groups order states into the phases a screen asks about, using one extension per question. Each
 * check compares against enum constants, so a null state always gives false.
 */
package com.zalnelin.bluebird.utils.extension

import com.zalnelin.bluebird.utils.constant.type.OrderStateEnum

/**
 * Failed orders count as still finding a fleet, together with the initial state and the search for
 * a driver.
 */
fun OrderStateEnum?.isFindingFleet(): Boolean {
    return this == OrderStateEnum.INITIAL_STATE ||
           this == OrderStateEnum.ORDER_FAILED ||
           this == OrderStateEnum.LOOKING_FOR_DRIVER
}

fun OrderStateEnum?.isInitialState(): Boolean {
    return this == OrderStateEnum.INITIAL_STATE
}

fun OrderStateEnum?.isLookingForDriver(): Boolean {
    return this == OrderStateEnum.LOOKING_FOR_DRIVER
}

fun OrderStateEnum?.isDriverAssigned(): Boolean {
    return this == OrderStateEnum.ASSIGNED
}

fun OrderStateEnum?.isOnTheWay(): Boolean {
    return this == OrderStateEnum.EN_ROUTE
}

/**
 * Standby is grouped with the arrival state here; the plain arrival check below leaves it out.
 */
fun OrderStateEnum?.isDriverArrivedOrStandBy(): Boolean {
    return this == OrderStateEnum.DRIVER_ARRIVED || this == OrderStateEnum.STANDBY
}

fun OrderStateEnum?.isDriverArrived(): Boolean {
    return this == OrderStateEnum.DRIVER_ARRIVED
}

fun OrderStateEnum?.isOnTrip(): Boolean {
    return this == OrderStateEnum.TRACKING
}

fun OrderStateEnum?.isFinished(): Boolean {
    return this == OrderStateEnum.ECV_DROP_OFF || this == OrderStateEnum.DROP_OFF
}

fun OrderStateEnum?.isCancelled(): Boolean {
    return this == OrderStateEnum.CANCELED
}

/**
 * True for any state from driver assignment through the trip itself: assigned, en route, arrived,
 * standby or tracking.
 */
fun OrderStateEnum?.isTrackingAvailable(): Boolean {
    return this.isDriverAssigned() || this.isOnTheWay() || this.isDriverArrivedOrStandBy() || this.isOnTrip()
}

fun OrderStateEnum?.isNoTaxi(): Boolean {
    return this == OrderStateEnum.NO_TAXI
}

fun OrderStateEnum?.isTimeout(): Boolean {
    return this == OrderStateEnum.ORDER_TIMEOUT
}
