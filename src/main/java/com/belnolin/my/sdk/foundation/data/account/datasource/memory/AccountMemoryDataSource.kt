/*
 * A single shared in-memory store for MFDAccount values, built on BaseMemoryDataSource.
 */
package com.belnolin.my.sdk.foundation.data.account.datasource.memory

import com.belnolin.my.sdk.foundation.domain.account.MFDAccount
import com.belnolin.my.sdk.foundation.utils.component.BaseMemoryDataSource

internal object AccountMemoryDataSource : BaseMemoryDataSource<MFDAccount>()
