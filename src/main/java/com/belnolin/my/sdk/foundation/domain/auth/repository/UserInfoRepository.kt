/*
 * Contract for storing user info; reading it back may yield null.
 */
package com.belnolin.my.sdk.foundation.domain.auth.repository

import com.belnolin.my.sdk.foundation.domain.auth.MFDUserInfo

interface UserInfoRepository {
   fun setUserInfo(userInfo: MFDUserInfo)
   fun getUserInfo(): MFDUserInfo?
}
