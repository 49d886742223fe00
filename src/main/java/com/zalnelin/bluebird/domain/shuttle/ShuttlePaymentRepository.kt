/*
 * Contract for fetching shuttle payment methods from a product type, an optional service type and
 * a pickup time already formatted as a string.
 */
package com.zalnelin.bluebird.domain.shuttle

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.payment.response.PaymentMethodsResponse
import com.zalnelin.bluebird.utils.response.GenericErrorResponse

interface ShuttlePaymentRepository {
    suspend fun getPaymentMethods(productType: String, serviceType: Int?, pickupTime: String): NetworkResponse<PaymentMethodsResponse, GenericErrorResponse>
}
