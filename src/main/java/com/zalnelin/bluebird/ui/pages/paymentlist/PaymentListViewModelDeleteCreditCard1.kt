/*
 * Removes a card through the delete use case and reports the outcome through the view model's live
 * data: the removed method on success or a 204 server reply, otherwise the server error body, the
 * network error or a generic error.
 */
package com.zalnelin.bluebird.ui.pages.paymentlist

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.response.showGenericError

suspend fun PaymentListViewModel.deleteCreditCard(paymentMethod: PaymentMethod) {
    setLoading(false)
    // A missing identifier is passed as an empty string, so the call is still made.
    val response = deleteCreditCardUseCase(paymentMethod.identifier.orEmpty())
    when (response) {
        is NetworkResponse.Success -> {
            removedPaymentMethod.value = paymentMethod
        }
        is NetworkResponse.ServerError -> {
            // A 204 reply counts as a successful removal
            when (response.code) {
                204 -> removedPaymentMethod.value = paymentMethod
                else -> errorLiveData.value = response.body
            }
        }
        is NetworkResponse.NetworkError -> {
            networkErrorMessage.value = response.error
        }
        is NetworkResponse.UnknownError -> {
            showGenericError(GenericErrorResponse, errorLiveData)
        }

    }
    setSubmitting(false)
}
