/*
 * Fetches payment methods for a product and service, orders them by the server's category list,
 * drops cash entries when cash is hidden, and posts the result to the payment list live data;
 * failures go to the error or network message live data instead.
 */
package com.zalnelin.bluebird.ui.pages.paymentlist

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.payment.models.PaymentMethod
import com.zalnelin.bluebird.utils.extension.isCash
import com.zalnelin.bluebird.utils.PaymentMethodUtils
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import java.util.Date

suspend fun PaymentListViewModel.getPaymentMethods(
    productType: String,
    serviceType: Int?,
    pickupTime: Date?,
    isCashVisible: Boolean
) {
    setLoading(false)
    val response =
            getPaymentMethodsUseCase(productType, serviceType, startPickupTime = pickupTime)

    when (response) {
        is NetworkResponse.Success -> {
            // When the data field is null, the payment list live data is left unchanged.
            response.body.data?.let {
                val sortedList = PaymentMethodUtils.sortedByCategory(
                    response.body.sortingByCategory.orEmpty(),
                    it
                )
                val filteredList = arrayListOf<PaymentMethod>()
                sortedList.forEach { paymentMethod ->
                    // Cash methods are left out unless cash is visible
                    val addCondition =
                            !isCashVisible && paymentMethod.isCash()
                    if (!addCondition) {
                        filteredList.add(paymentMethod)
                    }
                }
                paymentMethodsLiveData.value = filteredList
            }
        }
        is NetworkResponse.ServerError ->
            errorLiveData.value = response.body
        is NetworkResponse.UnknownError ->
            errorLiveData.value = GenericErrorResponse.errorByCode(response.code)
        is NetworkResponse.NetworkError ->
            networkErrorMessage.value = response.error
    }
    setSubmitting(false)
}
