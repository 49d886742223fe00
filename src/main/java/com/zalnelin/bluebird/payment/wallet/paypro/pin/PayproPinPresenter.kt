package com.zalnelin.bluebird.payment.wallet.paypro.pin

import com.zalnelin.bluebird.base.ScopedPresenter
import com.zalnelin.bluebird.domain.payment.PaymentRepository
import com.zalnelin.bluebird.utils.constant.type.PaymentMethodEnum
import javax.inject.Inject

/**
 * Links the rider's Paypro wallet: the phone number and the PIN the rider entered log in to the
 * wallet at the gateway.
 */
class PayproPinPresenter @Inject constructor(
    private val view: View,
    private val paymentRepository: PaymentRepository,
) : ScopedPresenter() {

    interface View {
        fun onSuccess()

        fun showError(message: String)
    }

    fun submitPin(phone: String?, pin: String?) {
        call({ paymentRepository.loginWalletUsingLoginResponse(phone, pin, PaymentMethodEnum.PAYPRO.type) }, view::showError) {
            view.onSuccess()
        }
    }
}
