/*
 * Runs the ShopeePay linking screen's two network flows on viewModelScope and reports results
 * through LiveData. getWebViewUrl fetches a linking URL for the ShopeePay type and sends it to one
 * of two LiveData, chosen by isSnap. loginAndRegister passes the reference number from the web
 * flow to the wallet login call. If login succeeds, it reloads payment methods, marks the
 * ShopeePay entry as selected and publishes the wallet. Both flows switch the inherited loading
 * LiveData on and off around the calls, and send server, network and unknown failures to the
 * inherited error LiveData.
 */
package com.zalnelin.bluebird.ui.pages.addpaymentshopeepay

import com.zalnelin.bluebird.data.payment.models.Wallet
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.payment.models.WebViewUrl
import com.zalnelin.bluebird.domain.payment.GetPaymentMethodsUseCase
import com.zalnelin.bluebird.domain.payment.GetWebViewUrlUseCase
import com.zalnelin.bluebird.domain.payment.LoginWalletUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.PaymentUtil
import com.zalnelin.bluebird.utils.PostLiveData
import com.zalnelin.bluebird.utils.constant.type.PaymentMethodEnum
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import kotlinx.coroutines.launch

class AddPaymentShopeepayViewModel(
    private val getWebViewUrlUseCase: GetWebViewUrlUseCase,
    private val loginWalletUseCase: LoginWalletUseCase,
    private val getPaymentMethodsUseCase: GetPaymentMethodsUseCase
) : BaseViewModel() {

    val webViewUrlLiveData = PostLiveData<WebViewUrl>()
    /**
     * Receives only URLs whose isSnap is true; webViewUrlLiveData receives every other URL.
     */
    val snapWebViewUrlLiveData = PostLiveData<WebViewUrl>()
    val loginLiveData = PostLiveData<Wallet?>()

    fun getWebViewUrl() {
        viewModelScope.launch {
            loadingWidgetLiveData.value = true
            when (val response = getWebViewUrlUseCase.invoke(PaymentMethodEnum.SHOPEE_PAY.type)) {
                is NetworkResponse.Success -> {
                    // Comparing with true makes a null data count as non-snap, so a null data is
                    // posted to webViewUrlLiveData as null.
                    when (response.body.data?.isSnap() == true) {
                        true -> snapWebViewUrlLiveData.value = response.body.data
                        false -> webViewUrlLiveData.value = response.body.data
                    }
                }
                is NetworkResponse.ServerError -> genericErrorLiveData.value = response.body
                is NetworkResponse.NetworkError -> networkErrorLiveData.value = response.error
                is NetworkResponse.UnknownError ->
                    genericErrorLiveData.value = GenericErrorResponse.generalError()
            }
            // Runs after whichever branch matched, because no branch returns early.
            loadingWidgetLiveData.value = false
        }
    }

    /**
     * Only the "reference_number" entry of loginResponse is read; if that key is missing, null is
     * passed to the login call.
     */
    fun loginAndRegister(loginResponse: Map<String, String?>, language: String) {
        viewModelScope.launch {
            loadingWidgetLiveData.value = true
            when (val response = loginWalletUseCase.invoke(
                null,
                loginResponse["reference_number"],
                null,
                PaymentMethodEnum.SHOPEE_PAY.type
            )) {
                is NetworkResponse.Success -> {
                    // Reached only after the wallet login succeeds, so the method list reflects
                    // the new link.
                    when (val paymentResponse = getPaymentMethodsUseCase.invoke(null, 0, null)) {
                        is NetworkResponse.Success -> {
                            // This flow has no shared tail after the nested when, so each branch
                            // clears loading itself.
                            loadingWidgetLiveData.value = false
                            val selectedPayment =
                                paymentResponse.body.data?.firstOrNull {
                                    it.type == PaymentMethodEnum.SHOPEE_PAY.type
                                }
                            if (selectedPayment != null) {
                                // Posts the wallet from the login response, not from the method
                                // list; in the else branch observers get null even though the
                                // login succeeded.
                                loginLiveData.value = response.body.data
                                // The global selection changes only when a matching method was
                                // found.
                                PaymentUtil.setSelected(selectedPayment)
                            } else
                                loginLiveData.value = null
                        }
                        is NetworkResponse.ServerError -> {
                            genericErrorLiveData.value = paymentResponse.body
                            loadingWidgetLiveData.value = false
                        }
                        is NetworkResponse.NetworkError -> {
                            networkErrorLiveData.value = paymentResponse.error
                            loadingWidgetLiveData.value = false
                        }
                        is NetworkResponse.UnknownError -> {
                            loadingWidgetLiveData.value = false
                            genericErrorLiveData.value = GenericErrorResponse.generalError()
                        }
                    }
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
                    loadingWidgetLiveData.value = false
                    genericErrorLiveData.value = GenericErrorResponse.generalError()
                }
            }
        }
    }
}
