/*
 * Drives the GoPay linking screen through two independent flows. getWebViewUrl asks for a web view
 * URL for the GOPAY type and posts it to one of two streams, depending on whether it is a snap
 * page. loginAndRegister sends the wallet's login result as JSON, then reloads the payment methods
 * and marks the GOPAY entry as selected in PaymentUtil. Both flows toggle the inherited loading
 * flag and report failures through the inherited generic and network error streams.
 */
package com.zalnelin.bluebird.ui.pages.addpaymentgopay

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

class AddPaymentGopayViewModel(
    private val getWebViewUrlUseCase: GetWebViewUrlUseCase,
    private val loginWalletUseCase: LoginWalletUseCase,
    private val getPaymentMethodsUseCase: GetPaymentMethodsUseCase
) : BaseViewModel() {

    /**
     * Receives the URL when the response is not a snap page, including when the response data is
     * null.
     */
    val webViewUrlLiveData = PostLiveData<WebViewUrl>()
    /**
     * Receives the URL only when isSnap() returns true.
     */
    val snapWebViewUrlLiveData = PostLiveData<WebViewUrl>()
    /**
     * Holds the login response's wallet when a GOPAY method exists after login, and null when the
     * refreshed list has no GOPAY entry.
     */
    val loginRegisterLiveData = PostLiveData<Wallet?>()

    fun getWebViewUrl(){
        viewModelScope.launch {
            loadingWidgetLiveData.value = true
            val type = PaymentMethodEnum.GOPAY.type
            when(val result = getWebViewUrlUseCase(type)){
                is NetworkResponse.Success -> {
                    // The comparison with true is needed because data is nullable, so a null body
                    // or a false isSnap() both take the else branch.
                    if (result.body.data?.isSnap() == true){
                        snapWebViewUrlLiveData.value = result.body.data
                    }else{
                        webViewUrlLiveData.value = result.body.data
                    }
                }
                is NetworkResponse.ServerError -> {
                    genericErrorLiveData.value = result.body
                }
                is NetworkResponse.NetworkError -> {
                    networkErrorLiveData.value = result.error
                }
                is NetworkResponse.UnknownError -> {
                    genericErrorLiveData.value = GenericErrorResponse.generalError()
                }
            }
            // Runs after every branch because the when handles all four response types, so the
            // loading indicator always turns off.
            loadingWidgetLiveData.value = false
        }
    }

    fun loginAndRegister(loginResponse: Map<String, String?>, language: String) {
        viewModelScope.launch {
            loadingWidgetLiveData.value = true
            // The map is sent as a single JSON string rather than as separate fields.
            val data = Gson().toJson(loginResponse)
            val type = PaymentMethodEnum.GOPAY.type
            val result = loginWalletUseCase.invoke(
                customerId = null,
                referenceNumber = null,
                walletEchannelResponse = data,
                pin = type
            )

            when(result){
                is NetworkResponse.Success -> {
                    // The method list is fetched only after the login succeeds, so a failed login
                    // never triggers this second call.
                    val listResult = getPaymentMethodsUseCase.invoke(null, 0, null)

                    when (listResult) {
                        is NetworkResponse.Success -> {
                            // Loading is cleared before the result is posted, so an observer
                            // already sees loading as off when the wallet arrives.
                            loadingWidgetLiveData.value = false
                            // Picks the first entry whose type matches GOPAY; a null list or no
                            // match gives null and leads to the null branch.
                            val paymentMethod = listResult.body.data?.firstOrNull { it.type == PaymentMethodEnum.GOPAY.type }
                            paymentMethod?.let {
                                loginRegisterLiveData.value = result.body.data
                                // Marking the method selected is a global side effect that happens
                                // only on this success path, after the wallet is posted.
                                PaymentUtil.setSelected(it)
                            } ?: kotlin.run {
                                loginRegisterLiveData.value = null
                            }
                        }
                        is NetworkResponse.ServerError -> {
                            genericErrorLiveData.value = listResult.body
                            loadingWidgetLiveData.value = false
                        }
                        is NetworkResponse.NetworkError -> {
                            networkErrorLiveData.value = listResult.error
                            loadingWidgetLiveData.value = false
                        }
                        is NetworkResponse.UnknownError -> {
                            loadingWidgetLiveData.value = false
                            genericErrorLiveData.value = GenericErrorResponse.generalError()
                        }
                    }
                }
                is NetworkResponse.ServerError -> {
                    // In every failure branch here, loading is cleared alongside the error,
                    // because no final reset follows this when.
                    genericErrorLiveData.value = result.body
                    loadingWidgetLiveData.value = false
                }
                is NetworkResponse.NetworkError -> {
                    networkErrorLiveData.value = result.error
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
