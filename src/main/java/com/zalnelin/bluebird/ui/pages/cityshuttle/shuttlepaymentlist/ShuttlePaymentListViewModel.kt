/*
 * Loads the shuttle payment methods through a use case and publishes them, sorted by category, to
 * paymentList. Errors are routed to the shared error LiveData from BaseViewModel. A loading widget
 * brackets each request.
 */
package com.zalnelin.bluebird.ui.pages.cityshuttle.shuttlepaymentlist

import androidx.lifecycle.viewModelScope
import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.domain.shuttle.GetShuttlePaymentMethodUseCase
import com.zalnelin.bluebird.ui.BaseViewModel
import com.zalnelin.bluebird.utils.PaymentMethodUtils
import com.zalnelin.bluebird.utils.ProLiveData
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import java.util.Date
import kotlinx.coroutines.launch

class ShuttlePaymentListViewModel(
    val getShuttlePaymentMethodUseCase: GetShuttlePaymentMethodUseCase,
) : BaseViewModel() {
    /**
     * Starts as an empty list, so observers get a value before the first load finishes.
     */
    val paymentList = ProLiveData<List<PaymentMethod>>(emptyList())

    fun getPaymentList(
        isRefresh: Boolean = true,
        productType: String? = null,
        serviceType: Int? = null,
        pickupTime: Date? = null
    ) {
        // Runs on viewModelScope, so the request is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            showLoadingWidget()

            // The use case gets the optional product type, service type and pickup time exactly as
            // passed in. Each may be null.
            val response =
                getShuttlePaymentMethodUseCase.invoke(productType, serviceType, pickupTime)

            when (response) {
                is NetworkResponse.Success -> {
                    // A success with a null data list changes nothing; paymentList keeps its
                    // previous value.
                    response.body.data?.let {
                        // A missing sortingByCategory is passed as an empty string, so the utility
                        // still receives the full list.
                        val sortingByCategory =
                            PaymentMethodUtils.sortedByCategory(
                                response.body.sortingByCategory ?: "",
                                it
                            )
                        // An empty sorted result does not overwrite the list that is already
                        // shown.
                        if (sortingByCategory.isNotEmpty()) {
                            paymentList.value = sortingByCategory
                        }
                    }
                }
                is NetworkResponse.ServerError -> {
                    genericErrorLiveData.value = response.body
                }
                is NetworkResponse.NetworkError -> {
                    networkErrorLiveData.value = response.error
                }
                is NetworkResponse.UnknownError -> {
                    // UnknownError has no body, so a generic error is built from the response
                    // code.
                    genericErrorLiveData.value = GenericErrorResponse.errorByCode(response.code)
                }
            }

            // Reached after every branch of the when, so the loading widget opened before the
            // request is closed.
            hideLoadingWidget()
        }
    }
}
