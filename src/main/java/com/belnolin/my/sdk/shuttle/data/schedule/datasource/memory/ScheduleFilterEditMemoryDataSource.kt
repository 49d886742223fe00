package com.belnolin.my.sdk.shuttle.data.schedule.datasource.memory

import com.belnolin.my.sdk.foundation.utils.component.BaseMemoryDataSource

/**
 * Kotlin object, so one instance is shared across the whole process.
 */
object ScheduleFilterEditMemoryDataSource : BaseMemoryDataSource<Any>()
