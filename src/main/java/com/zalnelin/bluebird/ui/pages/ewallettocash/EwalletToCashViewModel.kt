/*
 * Looks up a payment method by type and identifier and exposes its remaining budget as an
 * observable balance. getBalance runs the lookup in viewModelScope and raises the shared loading
 * flag from BaseViewModel. The result then goes either into balance or into the generic or network
 * error streams, and each of the four outcomes clears the loading flag.
 */
package com.zalnelin.bluebird.ui.pages.ewallettocash

import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.domain.payment.GetPaymentMethodUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.ProLiveData
import com.zalnelin.bluebird.utils.extension.orZero
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse
import java.util.Date
import kotlinx.coroutines.launch

class EwalletToCashViewModel constructor(
    private val getPaymentMethodUseCase: GetPaymentMethodUseCase
) : BaseViewModel() {

    /**
     * Stays null until a successful lookup writes it; error outcomes never touch it, so after a
     * failure observers keep the last value.
     */
    val balance = ProLiveData<Double?>(null).apply { value = null }

    /**
     * get balance
     */
    fun getBalance(param: EwalletToCashParam) {
        viewModelScope.launch {
            loadingWidgetLiveData.value = true
            // Only the type, the identifier and the current time are supplied; every other
            // argument is passed as null.
            val result = getPaymentMethodUseCase(param.paymentType, param.identifier, null, null, null, Date(), null)
            when (result) {
                is NetworkResponse.Success<RetrofitResponse<PaymentMethod>> -> {
                    // A missing data body or remainingBudget goes through orZero instead of being
                    // stored as null.
                    balance.value = result.body.data?.remainingBudget.orZero()
                    loadingWidgetLiveData.value = false
                }
                is NetworkResponse.ServerError<GenericErrorResponse> -> {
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
