/*
 * Declares one shared in-memory data source typed to a single MSTConfig value.
 */
package com.belnolin.my.sdk.shuttle.data.common.datasource.memory

import com.belnolin.my.sdk.foundation.utils.component.BaseMemoryDataSource
import com.belnolin.my.sdk.shuttle.domain.common.MSTConfig

object ConfigMemoryDataSource : BaseMemoryDataSource<MSTConfig>()
