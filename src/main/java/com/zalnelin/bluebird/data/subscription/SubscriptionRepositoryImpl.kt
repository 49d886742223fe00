/*
 * The repository passes each subscription call straight through to SubscriptionService, so the
 * Token header comes from that interface's default arguments and the NetworkResponse results reach
 * callers unchanged. The only exception is getSubscriptionNativeDisplay. It makes no network call
 * and instead reads display units from the CleverTap default instance, keeping only those tied to
 * a subscription.
 */
package com.zalnelin.bluebird.data.subscription

import android.content.Context

import com.clevertap.android.sdk.CleverTapAPI
import com.zalnelin.bluebird.data.subscription.request.SubscriptionCheckoutRequest
import com.zalnelin.bluebird.data.subscription.request.SubscriptionDiscountRequest
import com.zalnelin.bluebird.data.subscription.request.SubscriptionPrevalidationRequest
import com.zalnelin.bluebird.domain.subscription.SubscriptionRepository
import com.zalnelin.bluebird.utils.extension.toDisplayUnit

class SubscriptionRepositoryImpl(
    private val context: Context,
    private val subscriptionService: SubscriptionService
) :
    SubscriptionRepository {

    /**
     * The lazy delegate looks up the default instance once, on first use. It may hold null, so
     * every access goes through a safe call.
     */
    private val cleverTapAPIInstance: CleverTapAPI? by lazy { CleverTapAPI.getDefaultInstance(context) }

    override suspend fun getAvailableSubscriptions(
        ids: String,
        latitude: Double,
        longitude: Double
    ) = subscriptionService.getAvailableSubscriptions(ids = ids, latitude = latitude, longitude = longitude)

    override suspend fun getMySubscriptions(serviceTypes: String) =
        subscriptionService.getMySubscriptions(serviceTypes = serviceTypes)

    override suspend fun getMySubscriptionDetail(id: Long) =
        subscriptionService.getMySubscriptionDetail(id = id)

    override suspend fun getSubscriptionHistories(page: Int, search: String) =
        subscriptionService.getSubscriptionHistories(page = page, search = search)

    override suspend fun getSubscriptionHistoryDetail(id: Long) =
        subscriptionService.getSubscriptionHistoryDetail(id = id)

    /**
     * allDisplayUnits is read twice, once for the check and once for the conversion. The trailing
     * elvis turns any null from the second read or the chain into an empty list, so callers never
     * get null.
     */
    override suspend fun getSubscriptionNativeDisplay() =
        if (cleverTapAPIInstance?.allDisplayUnits == null) {
            emptyList()
        } else {
            cleverTapAPIInstance?.allDisplayUnits?.toDisplayUnit()
                ?.filter {
                    // Keeps only units whose subscriptionId is neither null nor blank. For
                    // example, units with null, "" or "   " are dropped.
                    !it.subscriptionId.isNullOrBlank()
                }
        } ?: emptyList()

    override suspend fun checkoutSubscription(request: SubscriptionCheckoutRequest) =
        subscriptionService.checkoutSubscription(request = request)

    override suspend fun getDiscountSubscription(request: SubscriptionDiscountRequest) =
        subscriptionService.getDiscountSubscription(request = request)

    override suspend fun getSubscriptionBySubscriptionCode(subscriptionCode: String) =
        subscriptionService.getSubscriptionBySubscriptionCode(subscriptionCode = subscriptionCode)

    override suspend fun getSubscriptionPrevalidation(request: SubscriptionPrevalidationRequest) =
        subscriptionService.getSubscriptionPrevalidation(request = request)
}
