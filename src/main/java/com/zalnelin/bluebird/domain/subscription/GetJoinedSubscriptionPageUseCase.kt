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

        // If either fetch fails, that list is null. The page is still built with the other list.
        val mySubscriptionList = getMySubscriptions(token)
        // apply changes the returned items in place and then yields the same list.
        val availableSubscriptionList = getAvailableSubscriptions(phoneOrAccNo, lat, lng)?.apply {
            forEach {
                // This is a substring test, so an id found anywhere in phoneOrAccNo matches. A
                // null id becomes empty, which every string contains, so that item also gets
                // campaignId.
                if (phoneOrAccNo.contains(it.id.orEmpty())) {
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
