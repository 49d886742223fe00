/*
 * Wraps an order detail in an OrderDetailChanged payload and posts it, inside a MapsEvent, on the
 * default EventBus, so subscribers can check the event's untyped data against OrderDetailChanged.
 */
package com.zalnelin.bluebird.ui.pages.maps

import com.google.gson.annotations.SerializedName
import com.zalnelin.bluebird.data.order.models.OrderDetail
import org.greenrobot.eventbus.EventBus

data class MapsEvent(
    @SerializedName("data")
    val data: Any
) {

    data class OrderDetailChanged(
        @SerializedName("order_detail")
        val orderDetail: OrderDetail
    )

    companion object {

        fun onOrderDetailChanged(orderDetail: OrderDetail) {
            EventBus.getDefault().post(
                MapsEvent(
                    data = OrderDetailChanged(orderDetail)
                )
            )
        }
    }
}
