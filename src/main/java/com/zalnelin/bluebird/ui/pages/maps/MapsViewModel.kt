/*
 * Holds the order shown on the maps page, set by initPage and replaced whenever an
 * order-detail-changed event arrives on the event bus.
 */
package com.zalnelin.bluebird.ui.pages.maps

import androidx.lifecycle.MutableLiveData
import com.zalnelin.bluebird.data.order.models.OrderDetail
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.EventBusData

class MapsViewModel : BaseViewModel() {

    val orderDetail = MutableLiveData<OrderDetail>()

    override fun onEventBusSubscribe(data: EventBusData?) {
        super.onEventBusSubscribe(data)
        // Any other event type, or a null payload, casts to null and is ignored.
        val event = data?.data as? MapsEvent.OrderDetailChanged
        event?.let {
            orderDetail.value = event.orderDetail
        }
    }

    fun initPage(orderDetail: OrderDetail) {
        this.orderDetail.postValue(orderDetail)
    }

}
