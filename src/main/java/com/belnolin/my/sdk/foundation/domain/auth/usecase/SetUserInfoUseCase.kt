/*
 * Saves the given MFDUserInfo unchanged through UserInfoRepository.setUserInfo, the write side of
 * the store that getUserInfo reads.
 */
package com.belnolin.my.sdk.foundation.domain.auth.usecase

import com.belnolin.my.sdk.foundation.domain.auth.MFDUserInfo
import com.belnolin.my.sdk.foundation.domain.auth.repository.UserInfoRepository

class SetUserInfoUseCase constructor(
   private val userInfoRepository: UserInfoRepository
) {
   operator fun invoke(userInfo: MFDUserInfo) {
      userInfoRepository.setUserInfo(userInfo)
   }
}
