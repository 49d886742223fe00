/*
 * Loads one e-voucher and the rider's profile for its details screen. Both entry points end in
 * load, which marks a refresh and asks the gateway for the e-voucher by id. It then turns the
 * barred car types and dates into the view's own models. The profile request is sent in the same
 * pass and answers on its own.
 */
package com.zalnelin.bluebird.payment.ecv.details

import com.zalnelin.bluebird.base.ScopedPresenter
import com.zalnelin.bluebird.domain.payment.PaymentRepository
import com.zalnelin.bluebird.domain.user.UserRepository
import com.zalnelin.bluebird.model.cartype.CarType
import com.zalnelin.bluebird.model.payment.EcvDay
import com.zalnelin.bluebird.model.payment.PaymentMethod
import com.zalnelin.bluebird.model.user.toUser
import com.zalnelin.bluebird.util.PaymentUtils
import javax.inject.Inject

/**
 * One e-voucher as the gateway holds it: the car types and days it is barred from, and the
 * rider's profile (whether the rules are shown).
 */
class EcvDetailsPresenter @Inject constructor(
    private val view: EcvDetailsContract.EcvDetailsView,
    private val paymentRepository: PaymentRepository,
    private val userRepository: UserRepository,
) : ScopedPresenter() {

    fun loadPaymentMethod(paymentMethod: PaymentMethod) {
        load(paymentMethod.id)
    }

    fun retry(id: String?, carTypeId: Int) {
        load(id)
    }

    private fun load(id: String?) {
        view.onRefreshRequested()
        // onLoadingFinished runs on the error and success paths alike, so the refresh opened above
        // is closed either way.
        call({ paymentRepository.getPaymentMethod(PaymentUtils.ECV, id, null, null, null, null, null) }, { message ->
            view.onLoadingFinished()
            view.showMessage(message)
        }) { response ->
            view.onLoadingFinished()
            // With no data the refresh ends, but nothing else is shown.
            response.data?.let { ecv ->
                view.onPaymentMethodLoaded(PaymentMethod.from(ecv))
                view.showCarTypes(ecv.blacklistedCarTypes.orEmpty().map { barred ->
                    CarType().also {
                        it.type = barred.carType
                        it.name = barred.name
                        it.title = barred.message
                    }
                })
                // Each barred date becomes one EcvDay with true as its second argument, and a null
                // list shows no days.
                view.showDays(ecv.blacklistedDates.orEmpty().map { EcvDay(it.date, true) })
            }
        }
        call({ userRepository.getProfile() }, view::showMessage) { response ->
            response.data?.let { view.setRulesVisible(it.toUser()) }
        }
    }
}
