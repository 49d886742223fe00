/*
 * Returns AuthRepository's token as is; GetAccountUseCase uses it for server account fetches.
 */
package com.belnolin.my.sdk.foundation.domain.auth.usecase

import com.belnolin.my.sdk.foundation.domain.auth.repository.AuthRepository

class GetAuthTokenUseCase constructor(
    private val authRepository: AuthRepository
) {
   operator fun invoke(): String {
      return authRepository.getToken()
   }
}
