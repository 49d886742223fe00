/*
 * Registers an Isaku wallet for a phone number and token link, and reports the result through live
 * data. Some of that live data is declared here and some is inherited from BaseViewModel. register
 * starts a coroutine in viewModelScope, turns the loading widget on and calls the register use
 * case with the Isaku payment type. It then maps each NetworkResponse case to the matching live
 * data update.
 */
package com.zalnelin.bluebird.ui.pages.addpaymentisaku

import com.zalnelin.bluebird.data.payment.models.Wallet
import androidx.lifecycle.viewModelScope

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.domain.payment.GetPaymentMethodsUseCase
import com.zalnelin.bluebird.domain.payment.RegisterWalletUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.constant.type.PaymentMethodEnum
import com.zalnelin.bluebird.utils.response.GenericErrorResponse

import kotlinx.coroutines.launch

class AddPaymentIsakuViewModel(
    private val registerWalletUseCase: RegisterWalletUseCase,
    private val getPaymentMethodsUseCase: GetPaymentMethodsUseCase
) : BaseViewModel() {

    /**
     * Holds the wallet from a successful registration; the value can be null when the response's
     * data is null.
     */
    val registerLiveData = PostLiveData<Wallet?>()

    fun register(phoneNumber: String, tokenLink: String) {
        viewModelScope.launch {
            loadingWidgetLiveData.value = true

            when (val response = registerWalletUseCase(phoneNumber, tokenLink, PaymentMethodEnum.ISAKU.type)) {
                is NetworkResponse.Success -> {
                    // Unlike the error branches, this branch does not reset the loading flag, so
                    // it stays true after a success.
                    registerLiveData.value = response.body.data
                }
                is NetworkResponse.ServerError -> {
                    genericErrorLiveData.value = response.body
                    loadingWidgetLiveData.value = false
                }
                is NetworkResponse.NetworkError -> {
                    networkErrorLiveData.value = response.error
                    loadingWidgetLiveData.value = false
                }
                is NetworkResponse.UnknownError -> {
                    // An unknown error is shown as the general error from GenericErrorResponse
                    // rather than with its own details.
                    loadingWidgetLiveData.value = false
                    genericErrorLiveData.value = GenericErrorResponse.generalError()
                }
            }
        }
    }
}
