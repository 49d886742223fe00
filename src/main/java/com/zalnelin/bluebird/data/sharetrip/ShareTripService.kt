/*
 * Retrofit definition of a body-less POST to the order's share_trip endpoint, authenticated by the
 * Token header and typed to return ShareTrip or GenericErrorResponse.
 */
package com.zalnelin.bluebird.data.sharetrip

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.sharetrip.models.ShareTrip
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface ShareTripService {
    /**
     * Both path values are URL-encoded by Retrofit, so an order id with reserved characters stays
     * a single path segment.
     */
    @Headers("Content-Type: application/json")
    @POST("v6/me/orders/{product_type}/{order_id}/share_trip")
    suspend fun getShareTrip(
        @Header("Token") token: String,
        @Path("product_type") productType: String,
        @Path("order_id") orderId: String
    ): NetworkResponse<ShareTrip, GenericErrorResponse>
}
