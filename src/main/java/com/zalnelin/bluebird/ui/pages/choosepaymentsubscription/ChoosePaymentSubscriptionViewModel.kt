/*
 * Provides the payment-method list for the subscription payment screen through
 * paymentMethodsLiveData. The list comes either directly from a list the caller already holds or
 * from the subscription use case, called with a code. The view model also offers a two-second
 * delayed callback tied to its own scope.
 */
package com.zalnelin.bluebird.ui.pages.choosepaymentsubscription

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.domain.payment.GetPaymentMethodForSubscriptionUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChoosePaymentSubscriptionViewModel(
    private val getPaymentMethodForSubscriptionUseCase: GetPaymentMethodForSubscriptionUseCase
) : BaseViewModel() {

    /**
     * LiveData to holds payment methods data
     */
    var paymentMethodsLiveData = MutableLiveData<List<PaymentMethod>>()

    /**
     * Get all available payment method
     */
    fun getPaymentMethods(initialPaymentMethods: List<PaymentMethod>, subscriptionCode: String) {
        // Reuse the given payment methods when there are any
        if (initialPaymentMethods.isNotEmpty()) {
            // Set synchronously with value, so this branch must be called on the main thread, and
            // observers receive the list immediately.
            paymentMethodsLiveData.value = initialPaymentMethods
        } else {
            // Otherwise load the payment methods for this subscription
            viewModelScope.launch {
                // Only the Success branch changes the LiveData; the error branches leave observers
                // with whatever value they already had.
                when (val response = getPaymentMethodForSubscriptionUseCase(subscriptionCode)) {
                    is NetworkResponse.Success -> {
                        // postValue is used because this runs inside a coroutine; each entry in
                        // the response body is mapped through toPaymentMethod before being
                        // published.
                        paymentMethodsLiveData.postValue(
                            response.body.paymentMethods.map { paymentMethod -> paymentMethod.toPaymentMethod() }
                        )
                    }
                    is NetworkResponse.ServerError -> {
                    }
                    is NetworkResponse.NetworkError -> {
                    }
                    is NetworkResponse.UnknownError -> {
                    }
                }
            }
        }
    }

    fun delayed2Second(onAction: () -> Unit) {
        // The job lives in viewModelScope, so if the view model is cleared before 2000 ms pass,
        // the delay is cancelled and onAction never runs.
        viewModelScope.launch {
            delay(2_000)
            onAction()
        }
    }
}
