/*
 * Fetches the rider's added payment methods and the kinds the gateway supports, each mapped into
 * the app's models. The two loads share no state, so they can be called in either order.
 */
package com.zalnelin.bluebird.payment.method

import com.zalnelin.bluebird.base.ScopedPresenter
import com.zalnelin.bluebird.domain.payment.PaymentRepository
import com.zalnelin.bluebird.model.payment.PaymentMethod
import com.zalnelin.bluebird.model.payment.PaymentOption
import javax.inject.Inject

/**
 * The rider's payment methods at the gateway, and the kinds of payment that can be added there.
 */
class PaymentMethodPresenter @Inject constructor(
    private val view: PaymentMethodContract.PaymentMethodView,
    private val paymentRepository: PaymentRepository,
) : ScopedPresenter() {

    fun loadPaymentMethods(phone: String?) {
        // Failures here go to showLoadError, while option failures go to showError. A success
        // without data gives an empty list.
        call({ paymentRepository.getPaymentMethods(null, null, null, null) }, view::showLoadError) { response ->
            view.onPaymentMethodsLoaded(response.data.orEmpty().map(PaymentMethod::from))
        }
    }

    fun loadPaymentOptions(phone: String?) {
        call({ paymentRepository.getSupportedPaymentMethods(null, null, null) }, view::showError) { response ->
            view.onPaymentOptionsLoaded(response.data.orEmpty().map(PaymentOption::from))
        }
    }
}
