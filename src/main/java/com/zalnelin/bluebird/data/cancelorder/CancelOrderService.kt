/*
 * Declares the Retrofit endpoints for fetching cancellation reasons and for cancelling an order.
 * Each sends the user token in a "Token" header and returns a NetworkResponse holding either the
 * parsed body or a GenericErrorResponse.
 */
package com.zalnelin.bluebird.data.cancelorder

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.common.models.CancelReasons
import com.zalnelin.bluebird.data.order.models.CancelBookingRequest
import com.zalnelin.bluebird.utils.response.GenericErrorResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface CancelOrderService {
    @GET("v6/cancellation_reasons")
    @Headers("Content-Type: application/json")
    suspend fun getCancellingReason(
        @Header("Token") token: String,
        @Query("product_type") productType: String,
        @Query("order_id") orderId: Long
    ): NetworkResponse<CancelReasons, GenericErrorResponse>

    @HTTP(method = "DELETE", path = "v6/me/orders/{product_type}/{order_id}", hasBody = true)
    @Headers("Content-Type: application/json")
    suspend fun cancelBookingByOrderId(
        @Header("Token") token: String,
        @Path("order_id") orderId: Long,
        @Path("product_type") productType: String,
        @Body cancelBookingRequest: CancelBookingRequest
    ): NetworkResponse<Unit, GenericErrorResponse>
}
