/*
 * Each gateway reply for a scheduled booking's order reaches the view either as a booking or as an
 * error; loadBooking is the only entry point.
 */
package com.zalnelin.bluebird.booking.advance

import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import com.zalnelin.bluebird.base.ScopedPresenter
import com.zalnelin.bluebird.domain.order.OrderRepository
import com.zalnelin.bluebird.model.booking.toBooking
import javax.inject.Inject

/**
 * Loads a scheduled booking's order from the gateway.
 */
class AdvanceBookingPresenter @Inject constructor(
    private val view: AdvanceBookingContract.View,
    private val orderRepository: OrderRepository,
) : ScopedPresenter() {

    /**
     * Looks the order up under the BLUEBIRD product; a failed request goes to view::showError, the
     * handler passed to call.
     */
    fun loadBooking(orderId: Long) {
        call({ orderRepository.getOrderDetail(ProductEnum.BLUEBIRD, orderId) }, view::showError) { response ->
            val order = response.data
            // A reply with no order data is still reported as an error, with an empty message.
            if (order == null) view.showError("") else view.showBooking(order.toBooking())
        }
    }
}
