/*
 * Another shared MSTScheduleFilters memory source, a separate object from
 * PreScheduleFiltersMemoryDataSource, so the two hold separate state.
 */
package com.belnolin.my.sdk.shuttle.data.schedule.datasource.memory

import com.belnolin.my.sdk.foundation.utils.component.BaseMemoryDataSource
import com.belnolin.my.sdk.shuttle.domain.schedule.MSTScheduleFilters

object ScheduleFiltersMemoryDataSource : BaseMemoryDataSource<MSTScheduleFilters>()
