/*
 * Builds a subscription page from the user's own subscriptions and the available ones, and tags
 * selected available items with a campaign id. Own subscriptions are fetched first, then the
 * available list. A fetch that fails yields null instead of throwing, so either page field may be
 * null.
 */
package com.zalnelin.bluebird.domain.subscription

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.subscription.models.JoinedSubscriptionPage
import com.zalnelin.bluebird.data.subscription.response.AvailableSubscriptionResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse

class GetJoinedSubscriptionPageUseCase(
    private val getAvailableSubscriptionUseCase: GetAvailableSubscriptionUseCase,
    private val getMySubscriptionsUseCase: GetMySubscriptionsUseCase
) {

    suspend operator fun invoke(
        phoneOrAccNo: String,
        lat: Double,
        lng: Double,
        token: String,
        campaignId: String
    ) =
        transformResult(phoneOrAccNo, lat, lng, token, campaignId)

    suspend fun transformResult(
        phoneOrAccNo: String,
        lat: Double,
        lng: Double,
        token: String,
        campaignId: String
    ): JoinedSubscriptionPage {

        val mySubscriptionList = getMySubscriptions(token)
        // The same phoneOrAccNo string is sent as the pickup pin and then reused as the id list
        // for tagging. apply changes the returned items in place, so the page holds the tagged
        // objects, and a null list skips tagging.
        val availableSubscriptionList = getAvailableSubscriptions(phoneOrAccNo, lat, lng)?.apply {
            forEach {
                // phoneOrAccNo holds the comma-joined subscription ids ("a,b"); only an item whose
                // id is one of them gets campaignId. A null id never matches.
                if (it.id != null && phoneOrAccNo.split(",").any { id -> id == it.id }) {
                    // Items that do not match keep whatever campaignId they already had and are
                    // not cleared.
                    it.campaignId = campaignId
                }
            }
        }

        return JoinedSubscriptionPage(
            availableSubscriptions = availableSubscriptionList,
            mySubscriptions = mySubscriptionList
        )
    }

    suspend fun getMySubscriptions(token: String) =
        when (val response = getMySubscriptionsUseCase(token)) {
            is GetMySubscriptionsUseCase.Result.Success -> {
                response.data
            }
            else -> {
                null
            }
        }

    suspend fun getAvailableSubscriptions(
        phoneOrAccNo: String,
        lat: Double,
        lng: Double
    ): List<AvailableSubscriptionResponse>? {
        // Any non-success response, including network and server errors, maps to null, and a
        // success with null data also yields null.
        return when (val response = getAvailableSubscriptionUseCase(phoneOrAccNo, lat, lng)) {
            is NetworkResponse.Success -> {
                (response.body as RetrofitResponse<List<AvailableSubscriptionResponse>>).data
            }
            else -> {
                null
            }
        }
    }
}
