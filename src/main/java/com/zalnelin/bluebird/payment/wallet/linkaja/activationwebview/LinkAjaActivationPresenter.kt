package com.zalnelin.bluebird.payment.wallet.linkaja.activationwebview

import com.zalnelin.bluebird.base.ScopedPresenter
import com.zalnelin.bluebird.data.payment.request.RegisterWalletRequest
import com.zalnelin.bluebird.domain.payment.PaymentRepository
import com.zalnelin.bluebird.domain.user.UserRepository
import com.zalnelin.bluebird.model.payment.PaymentMethod
import com.zalnelin.bluebird.model.user.toUser
import com.zalnelin.bluebird.util.PaymentUtils
import com.zalnelin.bluebird.utils.PaymentUtil
import javax.inject.Inject
import com.zalnelin.bluebird.data.payment.models.PaymentMethod as GatewayPaymentMethod

/**
 * Linking a LinkAja wallet: the wallet's token and the mandate it answered with are registered at
 * the gateway for the rider's phone, then the rider's methods are loaded and the wallet selected.
 */
class LinkAjaActivationPresenter @Inject constructor(
    private val view: LinkAjaActivationContract.ActivationView,
    private val paymentRepository: PaymentRepository,
    private val userRepository: UserRepository,
) : ScopedPresenter() {

    /** Registers the wallet for the rider's phone; the rider, once linked, is handed to the screen. */
    fun activate(mandateId: String?, tokenId: String?) {
        call({ userRepository.getProfile() }, view::onFailure) { profile ->
            val user = profile.data?.toUser() ?: return@call view.onFailure("")
            val request = RegisterWalletRequest(user.phone.orEmpty(), mandateId)
            call({ paymentRepository.registerWallet(tokenId, PaymentUtils.LINK_AJA, request) }, view::onFailure) { response ->
                if (response.data == null) view.onMessage("") else view.onUserLoaded(user)
            }
        }
    }

    fun loadPaymentMethods(language: String?) {
        call({ paymentRepository.getPaymentMethods(null, null, null, null) }, view::onFailure) { response ->
            view.onPaymentMethodsLoaded(response.data.orEmpty().map(PaymentMethod::from))
        }
    }

    /** The linked wallet becomes the rider's selected payment. */
    fun savePaymentMethod(paymentMethod: PaymentMethod) {
        PaymentUtil.setSelected(GatewayPaymentMethod(identifier = paymentMethod.id, type = paymentMethod.code,
            display = paymentMethod.displayName))
    }
}
