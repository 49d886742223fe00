/*
 * Declares the loyalty HTTP endpoints for Retrofit. Each call sends the caller's token in a
 * "Token" header with a JSON content type. Each call resolves to a NetworkResponse holding either
 * the typed body or a GenericErrorResponse. Paths are relative to the Retrofit base URL.
 */
package com.zalnelin.bluebird.data.loyalty

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.loyalty.request.ShareRewardRequest
import com.zalnelin.bluebird.data.loyalty.response.GetPointAndTierInformationResponse
import com.zalnelin.bluebird.data.loyalty.response.GetPointByOrderResponse
import com.zalnelin.bluebird.data.loyalty.response.GetTokenResponse
import com.zalnelin.bluebird.data.loyalty.response.ShareRewardResponse
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface LoyaltyService {

    /**
     * GET on the customer info path; unlike the last two calls, its body is parsed straight into
     * GetTokenResponse without a RetrofitResponse wrapper.
     */
    @Headers("Content-Type: application/json")
    @GET("v6/me/loyalty/customer/info")
    suspend fun getToken(@Header("Token") token: String): NetworkResponse<GetTokenResponse, GenericErrorResponse>

    @Headers("Content-Type: application/json")
    @GET("v6/me/loyalty/customer")
    suspend fun getCustomerPointAndTier(@Header("Token") token: String): NetworkResponse<GetPointAndTierInformationResponse, GenericErrorResponse>

    /**
     * The orderId replaces {order_id} in the path, so 42 yields v6/me/loyalty/history/42.
     */
    @Headers("Content-Type: application/json")
    @GET("v6/me/loyalty/history/{order_id}")
    suspend fun getPointByOrder(@Header("Token") token: String,
                                @Path("order_id") orderId: Long): NetworkResponse<RetrofitResponse<GetPointByOrderResponse>, GenericErrorResponse>

    /**
     * POST whose ShareRewardRequest body is serialized with its coupon_id and target_email keys.
     */
    @Headers("Content-Type: application/json")
    @POST("v6/me/loyalty/share/reward")
    suspend fun shareReward(@Header("Token") token: String,
                            @Body request: ShareRewardRequest): NetworkResponse<RetrofitResponse<ShareRewardResponse>, GenericErrorResponse>


}
