package com.zalnelin.bluebird.triphistory.unpaid

import com.zalnelin.bluebird.base.ScopedPresenter
import com.zalnelin.bluebird.data.order.models.Order
import com.zalnelin.bluebird.domain.order.OrderRepository
import com.zalnelin.bluebird.domain.payment.PaymentRepository
import com.zalnelin.bluebird.model.booking.Booking
import com.zalnelin.bluebird.model.booking.toBooking
import com.zalnelin.bluebird.model.payment.PaymentMethod
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import javax.inject.Inject

/**
 * The rider's past trips whose payment failed, a page at a time from the gateway; the rider's
 * payment methods; and paying a trip again with one of them (the gateway recharges the order).
 */
class UnpaidTripHistoryPresenter @Inject constructor(
    private val view: UnpaidTripHistoryContract.View,
    private val orderRepository: OrderRepository,
    private val paymentRepository: PaymentRepository,
) : ScopedPresenter() {

    /** The payment methods the rider can pay the trips again with. */
    fun loadBookings(accessToken: String?) {
        call({ paymentRepository.getPaymentMethods(null, null, null, null) }, view::showErrorMessage) { response ->
            view.showPaymentMethods(response.data.orEmpty().map(PaymentMethod::from))
        }
    }

    fun refreshBookings() = load(0, view::onRefreshError, view::onBookingsReset)

    fun fetchPage(page: Int) = load(page, view::onLoadError, view::onBookingsLoaded)

    fun addPaymentMethod(position: Int, bookingId: Long, paymentType: String?, paymentMethodId: String?) {
        call({ orderRepository.rechargeOrder(bookingId, ProductEnum.BLUEBIRD.id, paymentMethodId.orEmpty(), paymentType.orEmpty()) },
            { view.onRetryError(position, bookingId, it) }) { view.onRetrySuccess(position, bookingId) }
    }

    /** Reads the paid-again trip back from the gateway; a trip still unpaid stays in the list. */
    fun acknowledgePayment(bookingId: Long) {
        call({ orderRepository.getOrderDetail(ProductEnum.BLUEBIRD, bookingId) }, view::showErrorMessage) { response ->
            response.data?.let { view.onBookingUpdated(it.toUnpaidBooking()) }
        }
    }

    private fun load(page: Int, onError: (String) -> Unit, onBookings: (List<Booking>) -> Unit) {
        call({ orderRepository.getOrders("", "", page) }, onError) { response ->
            onBookings(response.data?.records.orEmpty().filter(Order::isPaymentFailed).map { it.toUnpaidBooking() })
        }
    }

    private fun Order.toUnpaidBooking(): Booking = toBooking().also {
        it.isPaymentFailed = isPaymentFailed()
        it.isPaymentPending = isPaymentProcessing()
        it.paymentMethodId = paymentMethod
    }
}
