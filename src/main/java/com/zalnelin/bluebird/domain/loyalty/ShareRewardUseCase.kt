package com.zalnelin.bluebird.domain.loyalty

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.loyalty.request.ShareRewardRequest
import com.zalnelin.bluebird.utils.response.ErrorResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse

class ShareRewardUseCase(
    private val loyaltyRepository: LoyaltyRepository
) {
    /**
     * The raw response is returned, so callers can tell success apart from server or network
     * errors.
     */
    suspend operator fun invoke(
        rewardId: String,
        shareChannel: String
    ): NetworkResponse<RetrofitResponse<Unit>, ErrorResponse.Basic> {
        // Arguments are forwarded as given, with no blank check here.
        val request = ShareRewardRequest(
            rewardId = rewardId,
            shareChannel = shareChannel
        )
        return loyaltyRepository.shareReward(request)
    }
}
