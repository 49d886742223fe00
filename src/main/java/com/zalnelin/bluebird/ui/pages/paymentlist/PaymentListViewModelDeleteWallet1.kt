/*
 * Removes a wallet by its type and identifier, then reports the reply through the same live data
 * as card removal: the removed method on success or a 204 reply, otherwise the server body,
 * network error or generic error.
 */
package com.zalnelin.bluebird.ui.pages.paymentlist

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.response.showGenericError

suspend fun PaymentListViewModel.deleteWallet(paymentMethod: PaymentMethod) {
    setLoading(false)
    // A missing type or identifier becomes an empty string, so the call is still made.
    val response = deleteWalletUseCase(
        paymentMethod.type.orEmpty(),
        paymentMethod.identifier.orEmpty()
    )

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
