package com.zalnelin.bluebird.domain.subscription

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.subscription.request.SubscriptionCheckoutRequest
import com.zalnelin.bluebird.data.subscription.request.SubscriptionDiscountRequest
import com.zalnelin.bluebird.data.subscription.request.SubscriptionPrevalidationRequest
import com.zalnelin.bluebird.data.subscription.response.MySubscriptionsResponse
import com.zalnelin.bluebird.utils.response.GenericErrorResponse

/**
 * Most methods return Any, so callers must check or cast the result themselves.
 */
interface SubscriptionRepository {
    suspend fun getAvailableSubscriptions(
        userToken: String?,
        latitude: Double,
        longitude: Double
    ): Any

    suspend fun getSubscriptionNativeDisplay(): Any

    suspend fun getDiscountSubscription(requestBody: SubscriptionDiscountRequest): Any

    suspend fun checkoutSubscription(
        requestBody: SubscriptionCheckoutRequest
    ): Any

    suspend fun getMySubscriptions(token: String?): Any

    suspend fun getSubscriptionBySubscriptionCode(subscriptionCode: String?): Any

    /**
     * This is the only call typed as NetworkResponse, and the prevalidation use case handles its
     * success, server, network and unknown cases.
     */
    suspend fun getSubscriptionPrevalidation(request: SubscriptionPrevalidationRequest)
            : NetworkResponse<MySubscriptionsResponse, GenericErrorResponse>

    suspend fun getSubscriptionHistories(page: Int, userToken: String?): Any

    suspend fun getMySubscriptionDetail(subscriptionHistoryId: Long): Any

    suspend fun getSubscriptionHistoryDetail(subscriptionHistoryId: Long): Any
}
