/*
 * Runs a past trip's requests for its screen, each through call with one of the view's error
 * callbacks: payment methods for a service type, saving the trip purpose, reloading the order as a
 * Booking, and recharging the order. Only retryPayment shows and hides a loading state, and it
 * hides it on both outcomes.
 */
package com.zalnelin.bluebird.triphistory.detail

import com.zalnelin.bluebird.base.ScopedPresenter
import com.zalnelin.bluebird.domain.order.OrderRepository
import com.zalnelin.bluebird.domain.payment.PaymentRepository
import com.zalnelin.bluebird.model.booking.toBooking
import com.zalnelin.bluebird.model.payment.PaymentMethod
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import javax.inject.Inject

/**
 * A past trip's work at the gateway: the rider's payment methods for the trip's service, saving
 * the trip purpose, reading the trip again, and paying it again with a method (a recharge).
 */
class TripHistoryDetailPresenter @Inject constructor(
    private val view: TripHistoryDetailContract.View,
    private val orderRepository: OrderRepository,
    private val paymentRepository: PaymentRepository,
) : ScopedPresenter() {

    fun loadPaymentMethods(serviceTypeId: Int, language: String?) {
        // The service type id is sent as text, so 3 becomes "3", and a missing list becomes empty
        // before each entry is mapped to a PaymentMethod.
        call({ paymentRepository.getPaymentMethods(serviceTypeId.toString(), null, null, null) }, view::showErrorMessage) { response ->
            view.onPaymentMethodsLoaded(response.data.orEmpty().map(PaymentMethod::from).toMutableList())
        }
    }

    fun saveTripPurpose(orderId: Long, tripPurpose: String) {
        call({ orderRepository.updateTripPurpose(orderId, tripPurpose) }, view::showToastMessage) {
            // The note is set only after the request succeeds, from the value that was sent, and a
            // failure message shows as a toast.
            view.setTripNote(tripPurpose)
        }
    }

    fun fetchBooking(orderId: Long) {
        call({ orderRepository.getOrderDetail(ProductEnum.BLUEBIRD, orderId) }, view::showErrorMessage) { response ->
            response.data?.let { order ->
                view.onBookingLoaded(order.toBooking().also {
                    // Both payment flags are copied from the order onto the converted booking, so
                    // the screen can tell a failed payment from one still processing.
                    it.isPaymentFailed = order.isPaymentFailed()
                    it.isPaymentPending = order.isPaymentProcessing()
                })
            }
        }
    }

    fun retryPayment(orderId: Long, paymentMethodId: String?, paymentType: String?) {
        view.showLoading()
        // A null method id or type is sent as an empty string, and hideLoading runs first on both
        // paths before the result is shown.
        call({ orderRepository.rechargeOrder(orderId, ProductEnum.BLUEBIRD.id, paymentMethodId.orEmpty(), paymentType.orEmpty()) },
            { view.hideLoading(); view.onRetryError(it) }) {
            view.hideLoading()
            view.showRetrySuccess()
        }
    }
}
