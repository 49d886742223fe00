package com.zalnelin.bluebird.payment.wallet.dana.activation

import com.zalnelin.bluebird.base.ScopedPresenter
import com.zalnelin.bluebird.domain.payment.PaymentRepository
import com.zalnelin.bluebird.domain.user.UserRepository
import com.zalnelin.bluebird.model.activation.ActivationUrl
import com.zalnelin.bluebird.model.user.toUser
import com.zalnelin.bluebird.util.PaymentUtils
import javax.inject.Inject

/**
 * Linking a DANA wallet: the rider (whose phone the wallet is linked to) is loaded as the screen
 * starts, and the wallet's activation page comes from the gateway.
 */
class DanaActivationPresenter @Inject constructor(
    private val view: DanaActivationContract.View,
    private val paymentRepository: PaymentRepository,
    userRepository: UserRepository,
) : ScopedPresenter() {

    init {
        call({ userRepository.getProfile() }, view::showError) { response ->
            response.data?.let { view.onUserLoaded(it.toUser()) }
        }
    }

    fun requestActivation() {
        view.showProgress()
        call({ paymentRepository.getLoginWalletUrl(PaymentUtils.DANA) }, { message ->
            view.hideProgress()
            view.showError(message)
        }) { response ->
            view.hideProgress()
            val page = response.data
            if (page?.url == null) view.showError("") else view.openActivationPage(ActivationUrl(page.url, page.successUrl))
        }
    }
}
