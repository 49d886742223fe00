/*
 * Fetches loyalty points and tier by passing straight through to LoyaltyRepository, returning its
 * NetworkResponse unchanged so callers handle success and every failure case themselves.
 */
package com.zalnelin.bluebird.domain.loyalty

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.loyalty.response.GetPointAndTierInformationResponse
import com.zalnelin.bluebird.utils.response.GenericErrorResponse

class GetPointAndTierUseCase(
    private val loyaltyRepository: LoyaltyRepository,
) {
    suspend operator fun invoke(): NetworkResponse<GetPointAndTierInformationResponse, GenericErrorResponse> {
        return loyaltyRepository.getPointAndTier()
    }
}
