/*
 * Passes the given token to AuthRepository.setToken, the write counterpart of GetAuthTokenUseCase
 * and ClearAuthTokenUseCase.
 */
package com.belnolin.my.sdk.foundation.domain.auth.usecase

import com.belnolin.my.sdk.foundation.domain.auth.repository.AuthRepository

class SetAuthTokenUseCase constructor(
   private val authRepository: AuthRepository
) {
   operator fun invoke(token: String) {
      authRepository.setToken(token)
   }
}
