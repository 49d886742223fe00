/*
 * Declares one shared in-memory data source typed to a list of MSTBank values.
 */
package com.belnolin.my.sdk.shuttle.data.common.datasource.memory

import com.belnolin.my.sdk.foundation.utils.component.BaseMemoryDataSource
import com.belnolin.my.sdk.shuttle.domain.common.MSTBank

object BankMemoryDataSource : BaseMemoryDataSource<List<MSTBank>>()
