/*
 * Requests a loyalty token from LoyaltyRepository and hands back the raw NetworkResponse, leaving
 * success and error handling to the caller.
 */
package com.zalnelin.bluebird.domain.loyalty

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.loyalty.response.GetTokenResponse
import com.zalnelin.bluebird.utils.response.GenericErrorResponse

class GetTokenUseCase(
    private val getTokenRepository: LoyaltyRepository
) {
    suspend operator fun invoke(): NetworkResponse<GetTokenResponse, GenericErrorResponse> {
        return getTokenRepository.getToken()
    }
}
