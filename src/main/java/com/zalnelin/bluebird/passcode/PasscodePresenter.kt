package com.zalnelin.bluebird.passcode

import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.base.ScopedPresenter
import com.zalnelin.bluebird.domain.cancelorder.CancelOrderRepository
import com.zalnelin.bluebird.domain.order.OrderRepository
import com.zalnelin.bluebird.model.booking.toBooking
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The passcode screen's work at the gateway: reading the booking again to see whether its state
 * moved on, asking for a new passcode (EasyRide's retry), and cancelling the booking.
 */
class PasscodePresenter @Inject constructor(
    private val view: PasscodeContract.Callback,
    private val orderRepository: OrderRepository,
    private val cancelOrderRepository: CancelOrderRepository,
) : ScopedPresenter() {
    private var check: Job? = null

    fun checkBooking(orderId: Long, status: String?) {
        check?.cancel()
        check = call({ orderRepository.getOrderDetail(ProductEnum.BLUEBIRD, orderId) }, view::onPasscodeError) { response ->
            response.data?.let { view.onBookingLoaded(it.toBooking()) }
        }
    }

    /** Stops a booking check still running, so its answer does not reach the screen. */
    fun clear() {
        check?.cancel()
        check = null
    }

    fun retryPasscode(orderId: Long) {
        call({ orderRepository.retryEasyRide(null, orderId, null) }, view::onRetryFailed) { response ->
            val order = response.data
            if (order == null) view.onRetryFailed("") else view.onBookingUpdated(order.toBooking())
        }
    }

    fun cancelBooking(orderId: Long) {
        scope.launch {
            when (val response = cancelOrderRepository.cancelBookingByOrderId(orderId, "", "")) {
                is NetworkResponse.Success -> view.onCancelConfirmed()
                // the gateway answers a cancel with 204 and no body
                is NetworkResponse.ServerError ->
                    if (response.code == 204) view.onCancelConfirmed()
                    else view.onPasscodeError(response.body?.message.orEmpty())
                is NetworkResponse.NetworkError -> view.onPasscodeError(response.error.message.orEmpty())
                is NetworkResponse.UnknownError -> view.onPasscodeError(response.error.message.orEmpty())
            }
        }
    }
}
