/*
 * Holds the token getter and setter use cases as its only members.
 */
package com.belnolin.my.sdk.foundation.domain.auth.usecase

class MigrateAuthTokenUseCase constructor(
   private val getAuthTokenUseCase: GetAuthTokenUseCase,
   private val setAuthTokenUseCase: SetAuthTokenUseCase
)
