package com.zalnelin.bluebird.utils.extension

import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.ui.pages.ordercreated.OrderCreatedFragment

/**
 * Decides whether the floating order-track widget is shown for an order detail. It returns true
 * only when all three of the first checks pass, and false in every other case, including a
 * timed-out order.
 */
fun OrderCreatedFragment.floatingOrderTrackWidgetVisibility(orderDetail: OrderDetail): Boolean {
    return if (!viewModel.isFindingFleetWidgetVisible(orderDetail)
        && !orderDetail.isEasyRideWithoutDropOff()
        && !isRideOnTripWithoutDropOff(orderDetail)) {
        return true
    } else if (isRideOnTripWithoutDropOff(orderDetail)){
        return false
    } else if (orderDetail.orderState.isTimeout()) {
        return false
    } else {
        return false
    }
}
