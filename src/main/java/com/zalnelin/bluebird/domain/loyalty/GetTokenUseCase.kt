package com.zalnelin.bluebird.domain.loyalty

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.loyalty.response.TokenResponse
import com.zalnelin.bluebird.utils.response.ErrorResponse

class GetTokenUseCase(
    private val getTokenRepository: LoyaltyRepository
) {
    /**
     * Returns the repository response as is. Callers must check for success before using the
     * token.
     */
    suspend operator fun invoke(): NetworkResponse<TokenResponse, ErrorResponse.Basic> {
        return getTokenRepository.getToken()
    }
}
