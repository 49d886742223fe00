/*
 * Drives the card details screen. loadBookings turns the rider's ongoing orders into bookings, and
 * removePaymentMethod deletes the card and reports how it went. Both answer only through the view
 * given at construction.
 */
package com.zalnelin.bluebird.payment.details

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.base.ScopedPresenter
import com.zalnelin.bluebird.domain.order.OrderRepository
import com.zalnelin.bluebird.domain.payment.PaymentRepository
import com.zalnelin.bluebird.model.booking.toBooking
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * A saved card: the rider's ongoing orders from the gateway, and removing the card there.
 */
class PaymentDetailsPresenter @Inject constructor(
    private val view: PaymentDetailsContract.View,
    private val orderRepository: OrderRepository,
    private val paymentRepository: PaymentRepository,
) : ScopedPresenter() {

    fun loadBookings() {
        // A success with no data or no records still reaches the view, as an empty list.
        call({ orderRepository.getOngoingOrders(1, "", true, "") }, view::onShowError) { response ->
            view.onBookingsLoaded(response.data?.records.orEmpty().map { it.toBooking() })
        }
    }

    fun removePaymentMethod(id: String?) {
        scope.launch {
            // The raw NetworkResponse is matched here rather than passed through call, so a
            // ServerError can still end in success. A missing error body or message becomes an
            // empty string.
            when (val response = paymentRepository.deleteCreditCard(id)) {
                is NetworkResponse.Success -> view.onRemoveSuccess()
                // the gateway answers a removal with 204 and no body
                is NetworkResponse.ServerError ->
                    if (response.code == 204) view.onRemoveSuccess()
                    else view.onRemoveError(response.body?.message.orEmpty())
                is NetworkResponse.NetworkError -> view.onRemoveError(response.error.message.orEmpty())
                is NetworkResponse.UnknownError -> view.onRemoveError(response.error.message.orEmpty())
            }
        }
    }
}
