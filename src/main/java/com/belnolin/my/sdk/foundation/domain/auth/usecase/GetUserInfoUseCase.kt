/*
 * Keeps a UserInfoRepository, given at construction, as its only member.
 */
package com.belnolin.my.sdk.foundation.domain.auth.usecase

import com.belnolin.my.sdk.foundation.domain.auth.repository.UserInfoRepository

class GetUserInfoUseCase constructor(
   private val userInfoRepository: UserInfoRepository 
)
