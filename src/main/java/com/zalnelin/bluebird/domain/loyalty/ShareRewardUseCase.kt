/*
 * Shares a reward coupon to another email address by wrapping both values in a ShareRewardRequest
 * and returning the repository's NetworkResponse without inspecting it.
 */
package com.zalnelin.bluebird.domain.loyalty

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.loyalty.request.ShareRewardRequest
import com.zalnelin.bluebird.data.loyalty.response.ShareRewardResponse
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse

class ShareRewardUseCase(
    private val loyaltyRepository: LoyaltyRepository
) {
    suspend operator fun invoke(
        couponId: String,
        targetEmail: String
    ): NetworkResponse<RetrofitResponse<ShareRewardResponse>, GenericErrorResponse> {
        // Neither string is checked here; blank or malformed values go into the request as given.
        val request = ShareRewardRequest(
            couponId = couponId,
            targetEmail = targetEmail
        )
        return loyaltyRepository.shareReward(request)
    }
}
