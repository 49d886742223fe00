package com.zalnelin.bluebird.booking.current

import com.zalnelin.bluebird.base.ScopedPresenter
import com.zalnelin.bluebird.domain.cancelorder.CancelOrderRepository
import com.zalnelin.bluebird.domain.order.OrderRepository
import com.zalnelin.bluebird.model.booking.BookingCancelReason
import com.zalnelin.bluebird.model.booking.toBooking
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import javax.inject.Inject

/**
 * The rider's ongoing bookings from the gateway, the taxi's cancel reasons, and cancelling one
 * booking there.
 */
class CurrentBookingsPresenter @Inject constructor(
    private val view: CurrentBookingsContract.View,
    private val orderRepository: OrderRepository,
    private val cancelOrderRepository: CancelOrderRepository,
) : ScopedPresenter() {

    fun loadBookings() {
        call({ orderRepository.getOngoingOrders(1, "", true, "") }, view::showError) { response ->
            view.showBookings(response.data?.records.orEmpty().map { it.toBooking() })
        }
    }

    fun loadCancelReasons() {
        call({ cancelOrderRepository.getCancellingReason(ProductEnum.BLUEBIRD.id, 0) }, view::showMessage) { reasons ->
            view.setCancelReason(BookingCancelReason.from(reasons, ""))
        }
    }

    fun cancelBooking(orderId: Long, reason: String?) {
        call({ cancelOrderRepository.cancelBookingByOrderId(orderId, ProductEnum.BLUEBIRD.id, reason.orEmpty()) },
            view::onCancelError) { view.onCancelSuccess(orderId) }
    }
}
