/*
 * These are the Retrofit endpoints for subscription listing, detail, history, checkout, discount
 * and prevalidation. Each method's Token header defaults to UserUtil.getToken(), and that default
 * is evaluated on every call, so callers can leave it out and still send the current token. Every
 * result is a NetworkResponse whose error type is GenericErrorResponse, so callers branch on
 * success or error types rather than catching HTTP failures. Some success bodies are wrapped in
 * the RetrofitResponse envelope and others are the response type itself, so callers unwrap them
 * differently.
 */
package com.zalnelin.bluebird.data.subscription

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.subscription.request.SubscriptionCheckoutRequest
import com.zalnelin.bluebird.data.subscription.request.SubscriptionDiscountRequest
import com.zalnelin.bluebird.data.subscription.request.SubscriptionPrevalidationRequest
import com.zalnelin.bluebird.data.subscription.response.AvailableSubscriptionResponse
import com.zalnelin.bluebird.data.subscription.response.MySubscriptionDetailResponse
import com.zalnelin.bluebird.data.subscription.response.MySubscriptionsResponse
import com.zalnelin.bluebird.data.subscription.response.SubscriptionCheckoutResponse
import com.zalnelin.bluebird.data.subscription.response.SubscriptionDiscountResponse
import com.zalnelin.bluebird.data.subscription.response.SubscriptionHistoriesResponse
import com.zalnelin.bluebird.data.subscription.response.SubscriptionHistoryDetailResponse
import com.zalnelin.bluebird.utils.UserUtil
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SubscriptionService {

    /**
     * All the ids go as a single subscription_ids query string, alongside the caller's
     * coordinates. The body is a RetrofitResponse envelope around a list.
     */
    @GET("subscriptions/bulk")
    suspend fun getAvailableSubscriptions(
        @Header(value = "Token") token: String = UserUtil.getToken(),
        @Query("subscription_ids") ids: String,
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double
    ): NetworkResponse<RetrofitResponse<List<AvailableSubscriptionResponse>>,
            GenericErrorResponse>

    /**
     * serviceTypes is sent as one string in service_types.
     */
    @GET("subscriptions")
    suspend fun getMySubscriptions(
        @Header(value = "Token") token: String = UserUtil.getToken(),
        @Query("service_types") serviceTypes: String
    ): NetworkResponse<MySubscriptionsResponse,
            GenericErrorResponse>

    @GET("subscriptions/detail")
    suspend fun getMySubscriptionDetail(
        @Header(value = "Token") token: String = UserUtil.getToken(),
        @Query("subscription_order_id") id: Long
    ): NetworkResponse<MySubscriptionDetailResponse,
            GenericErrorResponse>

    /**
     * limit defaults to 10, and the repository never passes it. Every page from that path
     * therefore holds at most ten entries, so page 3 asks for entries 21 to 30 if the server
     * counts pages from 1.
     */
    @GET("subscriptions/order/history")
    suspend fun getSubscriptionHistories(
        @Header(value = "Token") token: String = UserUtil.getToken(),
        @Query("page") page: Int,
        @Query("limit") limit: Int = 10,
        @Query("search") search: String
    ): NetworkResponse<SubscriptionHistoriesResponse,
            GenericErrorResponse>

    /**
     * The id is placed into the URL path, not sent as a query parameter. For example, 42 requests
     * billing_details/42.
     */
    @GET("subscriptions/order/billing_details/{order_id}")
    suspend fun getSubscriptionHistoryDetail(
        @Header(value = "Token") token: String = UserUtil.getToken(),
        @Path("order_id") id: Long
    ): NetworkResponse<SubscriptionHistoryDetailResponse,
            GenericErrorResponse>

    /**
     * The request object is serialized by Retrofit's configured converter as the JSON body.
     */
    @Headers("Content-Type: application/json")
    @POST("subscriptions/checkout")
    suspend fun checkoutSubscription(
        @Header(value = "Token") token: String = UserUtil.getToken(),
        @Body request: SubscriptionCheckoutRequest
    ): NetworkResponse<SubscriptionCheckoutResponse,
            GenericErrorResponse>

    @Headers("Content-Type: application/json")
    @POST("subscriptions/order/discount")
    suspend fun getDiscountSubscription(
        @Header(value = "Token") token: String = UserUtil.getToken(),
        @Body request: SubscriptionDiscountRequest
    ): NetworkResponse<RetrofitResponse<List<SubscriptionDiscountResponse>>,
            GenericErrorResponse>

    /**
     * The subscriptionCode value travels in the subscription_id query parameter. The result is the
     * nested Data type inside a RetrofitResponse, not the full MySubscriptionDetailResponse that
     * getMySubscriptionDetail returns.
     */
    @GET("subscriptions/order/detail")
    @Headers("Content-Type: application/json")
    suspend fun getSubscriptionBySubscriptionCode(
        @Header(value = "Token") token: String = UserUtil.getToken(),
        @Query("subscription_id") subscriptionCode: String
    ): NetworkResponse<RetrofitResponse<MySubscriptionDetailResponse.Data>,
            GenericErrorResponse>

    /**
     * This is a POST to the same subscriptions path that getMySubscriptions reaches with GET, and
     * only the HTTP method tells the two apart. It returns the same MySubscriptionsResponse type.
     */
    @Headers("Content-Type: application/json")
    @POST("subscriptions")
    suspend fun getSubscriptionPrevalidation(
        @Header(value = "Token") token: String = UserUtil.getToken(),
        @Body request: SubscriptionPrevalidationRequest
    ): NetworkResponse<MySubscriptionsResponse,
            GenericErrorResponse>
}
