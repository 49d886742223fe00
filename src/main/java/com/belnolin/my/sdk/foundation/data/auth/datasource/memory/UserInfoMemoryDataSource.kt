/*
 * Process-wide singleton that keeps one MFDUserInfo value in memory for any caller.
 */
package com.belnolin.my.sdk.foundation.data.auth.datasource.memory

import com.belnolin.my.sdk.foundation.domain.auth.MFDUserInfo
import com.belnolin.my.sdk.foundation.utils.component.BaseMemoryDataSource

internal object UserInfoMemoryDataSource: BaseMemoryDataSource<MFDUserInfo>()
