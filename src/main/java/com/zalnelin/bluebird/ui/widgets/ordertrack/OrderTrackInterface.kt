/*
 * Contract for picking a dots drawable resource from an order state.
 */
package com.zalnelin.bluebird.ui.widgets.ordertrack

import com.zalnelin.bluebird.utils.constant.type.OrderStateEnum

interface OrderTrackInterface {

    fun getDotsIcon(orderState: OrderStateEnum, isLongVersion: Boolean = false): Int
}
