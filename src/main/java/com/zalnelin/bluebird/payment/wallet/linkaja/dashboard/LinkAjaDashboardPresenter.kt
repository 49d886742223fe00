package com.zalnelin.bluebird.payment.wallet.linkaja.dashboard

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.base.ScopedPresenter
import com.zalnelin.bluebird.domain.payment.PaymentRepository
import com.zalnelin.bluebird.utils.constant.type.PaymentMethodEnum
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The rider's wallet (LinkAja unless set) at the gateway: its balance, and unlinking it (the wallet is known by
 * its phone number).
 */
class LinkAjaDashboardPresenter @Inject constructor(
    private val view: LinkAjaDashboardContract.DashboardView,
    private val paymentRepository: PaymentRepository,
) : ScopedPresenter() {
    /** The wallet whose dashboard this is; the DANA and PayPro dashboards set theirs. */
    var walletType: String = PaymentMethodEnum.LINK_AJA.type

    fun loadBalance() {
        call({ paymentRepository.getWallet(walletType) }, view::showBalanceError) { response ->
            view.showBalance(response.data?.balance ?: 0.0)
        }
    }

    fun removeLinkAja(phoneNumber: String?) {
        scope.launch {
            when (val response = paymentRepository.deleteWallet(walletType, phoneNumber.orEmpty())) {
                is NetworkResponse.Success -> view.showRemoveResult(true)
                // the gateway answers a removal with 204 and no body
                is NetworkResponse.ServerError ->
                    if (response.code == 204) view.showRemoveResult(true)
                    else view.showLoadError(response.body?.message.orEmpty())
                is NetworkResponse.NetworkError -> view.showLoadError(response.error.message.orEmpty())
                is NetworkResponse.UnknownError -> view.showLoadError(response.error.message.orEmpty())
            }
        }
    }
}
