/*
 * Links a DANA wallet in two steps, each run in viewModelScope with the inherited loading flag set
 * true at the start and false once the result is known. getWebViewUrl fetches a web view URL for
 * the DANA payment method and posts it to one of two LiveData streams, depending on whether it is
 * a snap URL. loginAndRegister sends a caller-supplied login map to the wallet login use case,
 * then reloads payment methods, picks the DANA entry and marks it selected. Failures in either
 * step go to the inherited genericErrorLiveData or networkErrorLiveData instead of the result
 * streams.
 */
package com.zalnelin.bluebird.ui.pages.addpaymentdana

import com.zalnelin.bluebird.data.payment.models.Wallet
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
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

class AddPaymentDanaViewModel(
    private val getWebViewUrlUseCase: GetWebViewUrlUseCase,
    private val loginWalletUseCase: LoginWalletUseCase,
    private val getPaymentMethodsUseCase: GetPaymentMethodsUseCase
) : BaseViewModel() {

    /**
     * Receives every URL that is not a snap URL, including a null body data, since only a true
     * isSnap() routes elsewhere.
     */
    val webViewUrlLiveData = PostLiveData<WebViewUrl>()
    val snapWebViewUrlLiveData = PostLiveData<WebViewUrl>()
    /**
     * Non-null carries the wallet from the login response; null means the reloaded payment methods
     * had no DANA entry, or that login returned no wallet data.
     */
    val loginRegisterLiveData = PostLiveData<Wallet?>()

    fun getWebViewUrl() {
        viewModelScope.launch {
            loadingWidgetLiveData.value = true
            val response = getWebViewUrlUseCase.invoke(PaymentMethodEnum.DANA.type)
            when (response) {
                is NetworkResponse.Success -> {
                    val data = response.body.data
                    // A null data fails the == true test and falls to the else branch.
                    if (data?.isSnap() == true) {
                        snapWebViewUrlLiveData.value = data
                    } else {
                        webViewUrlLiveData.value = data
                    }
                }
                is NetworkResponse.ServerError -> genericErrorLiveData.value = response.body
                is NetworkResponse.NetworkError -> networkErrorLiveData.value = response.error
                is NetworkResponse.UnknownError ->
                    genericErrorLiveData.value = GenericErrorResponse.generalError()
            }
            // Runs after whichever branch matched, so the loading flag is cleared for success and
            // every error type alike.
            loadingWidgetLiveData.value = false
        }
    }

    fun loginAndRegister(loginResponse: Map<String, String?>, language: String) {
        viewModelScope.launch {
            loadingWidgetLiveData.value = true
            // The whole login map goes out as one JSON string, e.g. mapOf("k" to "v") becomes
            // {"k":"v"}.
            val response =
                loginWalletUseCase.invoke(
                    null,
                    null,
                    Gson().toJson(loginResponse),
                    PaymentMethodEnum.DANA.type
                )
            when (response) {
                is NetworkResponse.Success -> {
                    // After a successful wallet login, reload payment methods to select DANA
                    val paymentMethodsResponse =
                        getPaymentMethodsUseCase.invoke(null, 0, null)
                    // Reached only after login succeeded, so a wallet is never published unless
                    // this second request also succeeds.
                    when (paymentMethodsResponse) {
                        is NetworkResponse.Success -> {
                            // Loading is cleared before the result is posted, so observers see the
                            // spinner gone when the wallet or null arrives.
                            loadingWidgetLiveData.value = false
                            // Picks the first entry whose type matches DANA; a null list or no
                            // match both yield null.
                            val dataPaymentMethod =
                                paymentMethodsResponse.body.data?.firstOrNull { it.type == PaymentMethodEnum.DANA.type }
                            if (dataPaymentMethod != null) {
                                // Posts the login call's data, not the payment method; the
                                // selection is stored separately through PaymentUtil.
                                loginRegisterLiveData.value = response.body.data
                                PaymentUtil.setSelected(dataPaymentMethod)
                            } else {
                                loginRegisterLiveData.value = null
                            }
                        }
                        is NetworkResponse.ServerError -> {
                            genericErrorLiveData.value = paymentMethodsResponse.body
                            loadingWidgetLiveData.value = false
                        }
                        is NetworkResponse.NetworkError -> {
                            networkErrorLiveData.value = paymentMethodsResponse.error
                            loadingWidgetLiveData.value = false
                        }
                        is NetworkResponse.UnknownError -> {
                            loadingWidgetLiveData.value = false
                            genericErrorLiveData.value = GenericErrorResponse.generalError()
                        }
                    }
                }
                is NetworkResponse.ServerError -> {
                    // A failed login stops here, without reloading payment methods or touching the
                    // current selection.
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
