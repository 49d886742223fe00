/*
 * Keeps an AuthRepository, given at construction, as its only member.
 */
package com.belnolin.my.sdk.foundation.domain.auth.usecase

import com.belnolin.my.sdk.foundation.domain.auth.repository.AuthRepository

class SignInUseCase constructor(
   private val authRepository: AuthRepository
)
