/*
 * Process-wide singleton that keeps one String value in memory.
 */
package com.belnolin.my.sdk.foundation.data.auth.datasource.memory

import com.belnolin.my.sdk.foundation.utils.component.BaseMemoryDataSource

internal object TokenMemoryDataSource: BaseMemoryDataSource<String>()
