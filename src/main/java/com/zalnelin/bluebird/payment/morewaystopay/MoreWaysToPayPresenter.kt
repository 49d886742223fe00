package com.zalnelin.bluebird.payment.morewaystopay

import com.zalnelin.bluebird.base.ScopedPresenter
import com.zalnelin.bluebird.domain.payment.PaymentRepository
import com.zalnelin.bluebird.model.payment.PaymentMethod
import com.zalnelin.bluebird.model.payment.PaymentOption
import javax.inject.Inject

/**
 * The rider's payment methods at the gateway: those added (each with its type, identifier and
 * the name shown) and the kinds of payment the gateway supports (code, name, logo, whether
 * available, and why not).
 */
class MoreWaysToPayPresenter @Inject constructor(
    private val view: MoreWaysToPayContract.View,
    private val paymentRepository: PaymentRepository,
) : ScopedPresenter() {

    fun loadAddedPaymentMethods(accessToken: String?) {
        call({ paymentRepository.getPaymentMethods(null, null, null, null) }, view::showError) { response ->
            view.onAddedPaymentMethods(response.data.orEmpty().map { added ->
                PaymentMethod().also {
                    it.id = added.identifier
                    it.type = added.type
                    it.code = added.type
                    it.displayName = added.display
                }
            })
        }
    }

    fun loadPaymentOptions(accessToken: String?) {
        call({ paymentRepository.getSupportedPaymentMethods(null, null, null) }, view::showError) { response ->
            view.onPaymentMethods(response.data.orEmpty().map(PaymentOption::from))
        }
    }
}
