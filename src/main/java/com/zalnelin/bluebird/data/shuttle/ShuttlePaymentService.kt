/*
 * Retrofit definition of a GET to shuttle/payment-method, with token, device time and language
 * sent as headers and product type, service type and pickup time sent as query parameters,
 * returning PaymentMethodsResponse or GenericErrorResponse.
 */
package com.zalnelin.bluebird.data.shuttle

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.payment.response.PaymentMethodsResponse
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Query

interface ShuttlePaymentService {
    /**
     * When serviceType is null, Retrofit leaves out the service_type query parameter, while
     * pickup_time is always present, even when it is empty.
     */
    @GET("shuttle/payment-method")
    @Headers("Content-Type: application/json")
    suspend fun getPaymentMethods(
        @Header("Token") token: String,
        @Header("Device-Time") deviceTimeISO8601: String,
        @Header("Accept-Language") language: String,
        @Query("product_type") productType: String,
        @Query("service_type") serviceType: Int?,
        @Query("pickup_time") pickupTime: String
    ): NetworkResponse<PaymentMethodsResponse, GenericErrorResponse>
}
