package com.zalnelin.bluebird.payment.ecv

import com.zalnelin.bluebird.base.ScopedPresenter
import com.zalnelin.bluebird.data.payment.request.VerifyEcvRequest
import com.zalnelin.bluebird.domain.payment.PaymentRepository
import com.zalnelin.bluebird.model.payment.PaymentMethod
import javax.inject.Inject
import com.zalnelin.bluebird.data.payment.models.PaymentMethod as GatewayPaymentMethod

/**
 * Adding an e-voucher: its access code is verified at the gateway, then the rider's methods
 * (the e-voucher among them) are loaded, and the e-voucher can be made the default method.
 */
class AddEcvPresenter @Inject constructor(
    private val view: AddEcvContract.View,
    private val paymentRepository: PaymentRepository,
) : ScopedPresenter() {

    fun verify(code: String) {
        view.showProgress()
        call({ paymentRepository.verifyEcv(VerifyEcvRequest(code)) }, { message ->
            view.hideProgress()
            view.onVerifyError(message)
        }) { response ->
            view.hideProgress()
            if (response.isSuccess == true) view.onDeviceRequired() else view.onVerifyError("")
        }
    }

    /**
     * The gateway binds a verified e-voucher to the rider itself (it has no device call), so this
     * loads the rider's methods with the new e-voucher.
     */
    fun registerDevice(deviceId: String?) {
        view.showProgress()
        call({ paymentRepository.getPaymentMethods(null, null, null, null) }, { message ->
            view.hideProgress()
            view.onAddError(message)
        }) { response ->
            view.hideProgress()
            view.onPaymentMethodsLoaded(response.data.orEmpty().map(PaymentMethod::from))
        }
    }

    fun selectEvoucher(paymentMethod: PaymentMethod) {
        val selected = GatewayPaymentMethod(identifier = paymentMethod.id, type = paymentMethod.code)
        call({ paymentRepository.changeDefaultPaymentMethod(selected) }, view::onAddError) { }
    }
}
