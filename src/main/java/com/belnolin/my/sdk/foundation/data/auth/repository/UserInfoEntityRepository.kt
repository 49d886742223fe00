/*
 * Holds the current user info only in memory, with no cache behind it, so getUserInfo returns
 * whatever the memory source holds, which may be null.
 */
package com.belnolin.my.sdk.foundation.data.auth.repository

import com.belnolin.my.sdk.foundation.data.auth.datasource.memory.UserInfoMemoryDataSource
import com.belnolin.my.sdk.foundation.domain.auth.MFDUserInfo
import com.belnolin.my.sdk.foundation.domain.auth.repository.UserInfoRepository

internal class UserInfoEntityRepository(
    private val userInfoMemoryDataSource: UserInfoMemoryDataSource
) : UserInfoRepository {

    override fun setUserInfo(userInfo: MFDUserInfo) { userInfoMemoryDataSource.memory = userInfo }

    override fun getUserInfo(): MFDUserInfo? = userInfoMemoryDataSource.memory

}
