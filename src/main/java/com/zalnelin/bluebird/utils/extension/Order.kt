/*
 * Answers payment, cancellation and live-tracking questions about an order from its payment
 * status, outstanding amount, state and type. The nullable-order helpers return false for a null
 * order wherever the outcome rests on enum comparisons alone.
 */
package com.zalnelin.bluebird.utils.extension

import com.zalnelin.bluebird.data.order.models.Order
import com.zalnelin.bluebird.utils.constant.type.OrderPaymentStatusEnum
import com.zalnelin.bluebird.utils.constant.type.OrderTypeEnum

fun isPaymentFailed(order: Order?): Boolean {
    // A failed or unpaid status, or any positive outstanding amount, counts as failed, but never
    // while a charge is still running.
    return (order?.paymentStatusEnum == OrderPaymentStatusEnum.FAILED
            || order?.paymentStatusEnum == OrderPaymentStatusEnum.UNPAID
            || order?.outstanding.orZero() > 0) && !isPaymentProcessing(order)
}

fun isPaymentProcessing(order: Order?): Boolean {
    return order?.paymentStatusEnum == OrderPaymentStatusEnum.CHARGING || order?.paymentStatusEnum == OrderPaymentStatusEnum.RECHARGING
}

fun isCanceled(order: Order?): Boolean {
    return order?.orderState.isCancelled()
}

/**
 * Live tracking for an advance order needs map tracking enabled and a driver on the way, arrived,
 * or on the trip; an assigned driver or standby is not enough, and daily rental legacy orders are
 * excluded.
 */
fun Order.isScheduledOrderSupportLiveTracking(): Boolean {
    return orderType_2 == OrderTypeEnum.ADVANCE &&
           takeIsMapTrackingEnabled() &&
           (orderState.isOnTheWay() || orderState.isDriverArrived() || orderState.isOnTrip()) &&
           !isRentDailyLegacy
}
