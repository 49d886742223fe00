package com.zalnelin.bluebird.domain.loyalty

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.loyalty.response.PointAndTier
import com.zalnelin.bluebird.utils.response.ErrorResponse

class GetPointAndTierUseCase(
    private val loyaltyRepository: LoyaltyRepository,
) {
    /**
     * Returns the repository response unchanged. Callers handle success and error cases
     * themselves.
     */
    suspend operator fun invoke(): NetworkResponse<PointAndTier, ErrorResponse.Basic> {
        return loyaltyRepository.getPointAndTier()
    }
}
