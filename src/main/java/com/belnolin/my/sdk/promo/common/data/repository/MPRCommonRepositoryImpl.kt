/*
 * Implements MPRCommonRepository, keeping the memory data source as a public constructor property
 * and adding nothing else.
 */
package com.belnolin.my.sdk.promo.common.data.repository

import com.belnolin.my.sdk.promo.common.data.ds.memory.MPRCommonMemoryDataSource
import com.belnolin.my.sdk.promo.common.domain.repository.MPRCommonRepository

class MPRCommonRepositoryImpl(
    val memoryDS: MPRCommonMemoryDataSource
) : MPRCommonRepository
