/*
 * Clears the stored auth token by delegating to the AuthRepository passed in.
 */
package com.belnolin.my.sdk.foundation.domain.auth.usecase

import com.belnolin.my.sdk.foundation.domain.auth.repository.AuthRepository

class ClearAuthTokenUseCase constructor(
    private val authRepository: AuthRepository
) {
   operator fun invoke() {
      authRepository.clearToken()
   }
}
