/*
 * Declares the suspending calls the subscription domain uses for available offers, discounts,
 * checkout, owned subscriptions, prevalidation and history. Most calls return a NetworkResponse
 * whose error side is GenericErrorResponse, so use cases can tell success apart from server,
 * network and unknown failures. Some wrap their body in RetrofitResponse, while others return a
 * dedicated response type. The native display call is the exception and returns a plain list.
 */
package com.zalnelin.bluebird.domain.subscription

import com.zalnelin.bluebird.data.promo.models.NativeDisplayUnit

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.subscription.request.SubscriptionCheckoutRequest
import com.zalnelin.bluebird.data.subscription.request.SubscriptionDiscountRequest
import com.zalnelin.bluebird.data.subscription.request.SubscriptionPrevalidationRequest
import com.zalnelin.bluebird.data.subscription.response.MySubscriptionsResponse
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.data.subscription.response.AvailableSubscriptionResponse
import com.zalnelin.bluebird.data.subscription.response.MySubscriptionDetailResponse
import com.zalnelin.bluebird.data.subscription.response.SubscriptionCheckoutResponse
import com.zalnelin.bluebird.data.subscription.response.SubscriptionDiscountResponse
import com.zalnelin.bluebird.data.subscription.response.SubscriptionHistoriesResponse
import com.zalnelin.bluebird.data.subscription.response.SubscriptionHistoryDetailResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse

/**
 * The subscription calls of the gateway, each returning the service's NetworkResponse.
 */
interface SubscriptionRepository {
    /**
     * Coordinates are passed alongside the ids string, and the body comes as a list wrapped in
     * RetrofitResponse.
     */
    suspend fun getAvailableSubscriptions(ids: String, latitude: Double, longitude: Double): NetworkResponse<RetrofitResponse<List<AvailableSubscriptionResponse>>,
            GenericErrorResponse>

    /**
     * Returns the units directly, so its signature gives callers no NetworkResponse error cases to
     * branch on.
     */
    suspend fun getSubscriptionNativeDisplay(): List<NativeDisplayUnit>

    suspend fun getDiscountSubscription(request: SubscriptionDiscountRequest): NetworkResponse<RetrofitResponse<List<SubscriptionDiscountResponse>>,
            GenericErrorResponse>

    suspend fun checkoutSubscription(request: SubscriptionCheckoutRequest): NetworkResponse<SubscriptionCheckoutResponse,
            GenericErrorResponse>

    /**
     * Shares its success body type with prevalidation, whose use case reads the data list from
     * that body.
     */
    suspend fun getMySubscriptions(serviceTypes: String): NetworkResponse<MySubscriptionsResponse,
            GenericErrorResponse>

    /**
     * Lookup by code yields only the nested Data inside a RetrofitResponse, while lookup by
     * numeric id returns the whole detail response.
     */
    suspend fun getSubscriptionBySubscriptionCode(subscriptionCode: String): NetworkResponse<RetrofitResponse<MySubscriptionDetailResponse.Data>,
            GenericErrorResponse>

    /**
     * The prevalidation use case handles its success, server, network and unknown cases.
     */
    suspend fun getSubscriptionPrevalidation(request: SubscriptionPrevalidationRequest)
            : NetworkResponse<MySubscriptionsResponse, GenericErrorResponse>

    suspend fun getSubscriptionHistories(page: Int, search: String): NetworkResponse<SubscriptionHistoriesResponse,
            GenericErrorResponse>

    suspend fun getMySubscriptionDetail(id: Long): NetworkResponse<MySubscriptionDetailResponse,
            GenericErrorResponse>

    suspend fun getSubscriptionHistoryDetail(id: Long): NetworkResponse<SubscriptionHistoryDetailResponse,
            GenericErrorResponse>
}
