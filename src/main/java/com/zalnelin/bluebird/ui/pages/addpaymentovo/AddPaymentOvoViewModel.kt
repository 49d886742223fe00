/*
 * Links an OVO wallet in two steps: one call fetches a web view URL for OVO, and a second sends
 * the login result back to the server, then reloads payment methods to find OVO. Both run as
 * coroutines in viewModelScope and report through LiveData. The two PostLiveData fields carry
 * successes, while the loading, generic error and network error fields from BaseViewModel carry
 * progress and failures. Each call shows the loading widget first and hides it once its response
 * is handled.
 */
package com.zalnelin.bluebird.ui.pages.addpaymentovo

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.payment.models.Wallet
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

class AddPaymentOvoViewModel(
    private val getWebViewUrlUseCase: GetWebViewUrlUseCase,
    private val loginWalletUseCase: LoginWalletUseCase,
    private val getPaymentMethodsUseCase: GetPaymentMethodsUseCase
) : BaseViewModel() {

    /**
     * Receives the URL data from a successful fetch, for the screen to open in a web view.
     */
    val webViewUrlLiveData = PostLiveData<WebViewUrl>()
    /**
     * Holds the logged-in wallet when OVO is among the reloaded methods, or null when it is not;
     * failures go to the error fields instead.
     */
    val loginRegisterLiveData = PostLiveData<Wallet?>()

    fun getWebViewUrl() {
        viewModelScope.launch {
            // Set before the suspending call so the widget stays visible for the whole request.
            loadingWidgetLiveData.value = true
            val response = getWebViewUrlUseCase(PaymentMethodEnum.OVO.type)
            when (response) {
                is NetworkResponse.Success -> {
                    webViewUrlLiveData.value = response.body.data
                }

                is NetworkResponse.ServerError -> {
                    genericErrorLiveData.value = response.body
                }

                is NetworkResponse.NetworkError -> {
                    networkErrorLiveData.value = response.error
                }

                is NetworkResponse.UnknownError -> {
                    // UnknownError carries no usable body, so a general error is built here.
                    genericErrorLiveData.value = GenericErrorResponse.generalError()
                }
            }
            // Reached after every branch of the when, so the widget is hidden on success and
            // failure alike.
            loadingWidgetLiveData.value = false
        }
    }

    // Logs in to the OVO wallet, then reloads payment methods and selects OVO if it is available
    fun loginAndRegister(loginResponse: Map<String, String>?) {
        viewModelScope.launch {
            loadingWidgetLiveData.value = true

            // The whole login map is sent on as one JSON string.
            val loginResponseJson = Gson().toJson(loginResponse)
            val loginResult = loginWalletUseCase(null, null, loginResponseJson, PaymentMethodEnum.OVO.type)
            when (loginResult) {
                is NetworkResponse.Success -> {
                    // Runs only after login succeeds, so the reloaded list reflects the newly
                    // linked wallet.
                    val result = getPaymentMethodsUseCase(null, 0, null)
                    when (result) {
                        is NetworkResponse.Success -> {
                            // With nested requests ending in several places, each branch clears
                            // the loading flag itself.
                            loadingWidgetLiveData.value = false
                            // find also gives null when the data list itself is null.
                            val paymentMethod = result.body.data?.find {
                                it.type == PaymentMethodEnum.OVO.type
                            }
                            // Posting null instead of an error tells observers the login went
                            // through but OVO was not listed.
                            if (paymentMethod != null) {
                                loginRegisterLiveData.value = loginResult.body.data
                                // OVO becomes the selected method only once it is confirmed in the
                                // reloaded list.
                                PaymentUtil.setSelected(paymentMethod)
                            } else {
                                loginRegisterLiveData.value = null
                            }
                        }

                        is NetworkResponse.ServerError -> {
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

                is NetworkResponse.ServerError -> {
                    genericErrorLiveData.value = loginResult.body
                    loadingWidgetLiveData.value = false
                }

                is NetworkResponse.NetworkError -> {
                    networkErrorLiveData.value = loginResult.error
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
