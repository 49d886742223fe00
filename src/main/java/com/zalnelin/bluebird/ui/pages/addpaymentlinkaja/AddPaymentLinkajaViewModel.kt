/*
 * Runs the flow for adding a LinkAja wallet. getWebViewUrl fetches a web view URL for the LinkAja
 * payment type and posts it to one of two LiveData, depending on isSnap. For the non-snap case it
 * also stores the reference number in the shared companion field. loginAndRegister later logs the
 * wallet in with the returned mandate ID and that stored number, then reloads payment methods and
 * marks the LinkAja entry selected. Both methods show the loading widget while they wait and
 * report failures through the base class's error LiveData.
 */
package com.zalnelin.bluebird.ui.pages.addpaymentlinkaja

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

class AddPaymentLinkajaViewModel constructor(
    private val getWebViewUrlUseCase: GetWebViewUrlUseCase,
    private val loginWalletUseCase: LoginWalletUseCase,
    private val getPaymentMethodsUseCase: GetPaymentMethodsUseCase
) : BaseViewModel() {

    val webViewUrlLiveData = PostLiveData<WebViewUrl>()
    val snapWebViewUrlLiveData = PostLiveData<WebViewUrl>()
    /**
     * Holds null when login succeeded but the reloaded method list had no LinkAja entry, so
     * observers must treat null as a distinct outcome.
     */
    val loginRegisterLiveData = PostLiveData<Wallet?>()

    /**
     * Kept in the companion, so the value is shared by every instance of this ViewModel and
     * outlives any single one.
     */
    companion object {
        // Reference number of the last non-snap web view, used when logging in the wallet
        var referenceNumber: String = ""
    }

    fun getWebViewUrl() {
        viewModelScope.launch {
            loadingWidgetLiveData.value = true
            when (val response = getWebViewUrlUseCase(PaymentMethodEnum.LINK_AJA.type)) {
                is NetworkResponse.Success -> {
                    // Snap URLs go to their own LiveData and leave referenceNumber as it was.
                    if (response.body.data!!.isSnap()) {
                        snapWebViewUrlLiveData.value = response.body.data
                    } else {
                        // A missing reference number is stored as an empty string, so later logins
                        // never receive null here.
                        referenceNumber = response.body.data!!.referenceNumber ?: ""
                        webViewUrlLiveData.value = response.body.data
                    }
                }
                is NetworkResponse.ServerError -> {
                    genericErrorLiveData.value = response.body
                }
                is NetworkResponse.NetworkError -> {
                    networkErrorLiveData.value = response.error
                }
                else -> {
                    // Any other NetworkResponse subtype falls back to the generic error.
                    genericErrorLiveData.value = GenericErrorResponse.generalError()
                }
            }

            // Runs after every branch, so the loading widget is cleared whatever the outcome.
            loadingWidgetLiveData.value = false
        }
    }

    /**
     * Only the mandateID entry of loginResponse is read. If it is absent, null is passed on. Call
     * getWebViewUrl first so referenceNumber is set.
     */
    fun loginAndRegister(loginResponse: Map<String, String?>, language: String) {
        viewModelScope.launch {
            loadingWidgetLiveData.value = true
            when (val response = loginWalletUseCase(
                loginResponse["mandateID"],
                referenceNumber,
                null,
                PaymentMethodEnum.LINK_AJA.type
            )) {
                is NetworkResponse.Success -> {
                    // Payment methods are reloaded only after the wallet login succeeds, so the
                    // new LinkAja entry can be found and selected.
                    when (val responseMethod = getPaymentMethodsUseCase(null, 0, null)) {
                        is NetworkResponse.Success -> {
                            // In this branch the loading flag is cleared before the result is
                            // posted. Every other branch clears it alongside its error.
                            loadingWidgetLiveData.value = false

                            // Takes the first method whose type equals the LinkAja type.
                            val selected =
                                responseMethod.body.data?.find { it.type == PaymentMethodEnum.LINK_AJA.type }

                            if (selected != null) {
                                loginRegisterLiveData.value = response.body.data
                                // The wallet is posted first, then the matching method is stored
                                // through PaymentUtil.
                                PaymentUtil.setSelected(selected)
                            } else {
                                loginRegisterLiveData.value = null
                            }
                        }
                        is NetworkResponse.ServerError -> {
                            genericErrorLiveData.value = responseMethod.body
                            loadingWidgetLiveData.value = false
                        }
                        is NetworkResponse.NetworkError -> {
                            networkErrorLiveData.value = responseMethod.error
                            loadingWidgetLiveData.value = false
                        }
                        else -> {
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
                else -> {
                    loadingWidgetLiveData.value = false
                    genericErrorLiveData.value = GenericErrorResponse.generalError()
                }
            }
        }
    }
}
