/*
 * Keeps a list of MFDTranslation in memory, as one process-wide object built on
 * BaseMemoryDataSource.
 */
package com.belnolin.my.sdk.foundation.data.common.datasource.memory

import com.belnolin.my.sdk.foundation.domain.common.MFDTranslation
import com.belnolin.my.sdk.foundation.utils.component.BaseMemoryDataSource

internal object TranslateMemoryDataSource : BaseMemoryDataSource<List<MFDTranslation>>()
