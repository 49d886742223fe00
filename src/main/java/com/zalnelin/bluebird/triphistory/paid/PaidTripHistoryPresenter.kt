package com.zalnelin.bluebird.triphistory.paid

import com.zalnelin.bluebird.base.ScopedPresenter
import com.zalnelin.bluebird.data.order.models.Order
import com.zalnelin.bluebird.domain.order.OrderRepository
import com.zalnelin.bluebird.model.booking.Booking
import com.zalnelin.bluebird.model.booking.toBooking
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import javax.inject.Inject

/**
 * The rider's past trips that need no more payment, a page at a time from the gateway, and hiding
 * a trip from the history there.
 */
class PaidTripHistoryPresenter @Inject constructor(
    private val view: PaidTripHistoryContract.View,
    private val orderRepository: OrderRepository,
) : ScopedPresenter() {

    fun refreshBookings() = load(0, view::showLoadError, view::replaceBookings)

    fun loadPage(page: Int) = load(page, view::showError, view::showBookings)

    fun deleteBooking(booking: Booking) {
        call({ orderRepository.hideOrder(ProductEnum.BLUEBIRD, booking.orderId) }, view::showToast) { view.removeBooking(booking) }
    }

    private fun load(page: Int, onError: (String) -> Unit, onBookings: (List<Booking>) -> Unit) {
        call({ orderRepository.getOrders("", "", page) }, onError) { response ->
            onBookings(response.data?.records.orEmpty().filterNot(Order::isPaymentFailed).map { it.toBooking() })
        }
    }
}
