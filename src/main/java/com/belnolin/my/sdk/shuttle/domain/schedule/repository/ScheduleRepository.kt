package com.belnolin.my.sdk.shuttle.domain.schedule.repository

import com.belnolin.my.sdk.shuttle.data.schedule.SearchRequestEntity
import com.belnolin.my.sdk.shuttle.domain.area.MSTTravelType
import com.belnolin.my.sdk.shuttle.domain.common.MSTConfig
import com.belnolin.my.sdk.shuttle.domain.schedule.MSTSchedule
import com.belnolin.my.sdk.shuttle.domain.schedule.MSTScheduleFilters
import com.belnolin.my.sdk.shuttle.domain.schedule.MSTSchedules

interface ScheduleRepository {

    suspend fun setScheduleFilters(filter: MSTScheduleFilters)

    /**
     * Staged filters live apart from the applied ones. ApplyScheduleFiltersUseCase promotes them
     * and then clears them.
     */
    suspend fun setPreScheduleFilters(filter: MSTScheduleFilters?)

    suspend fun clearPreScheduleFilters()

    suspend fun getPreFiltersFromMemory(): MSTScheduleFilters?

    suspend fun getFiltersFromMemory(): MSTScheduleFilters?

    suspend fun clearAllFilters()

    suspend fun getSchedule(
        travelMode: MSTTravelType,
        currentFilter: MSTScheduleFilters,
        dateKey: String
    ): MSTSchedules

    suspend fun getScheduleDetail(scheduleId: String, price: Double? = null): MSTSchedule?

    suspend fun insertLastSearch(searchRequestEntity: SearchRequestEntity)

    /**
     * Elements may be null, so callers must handle a missing entry in the result.
     */
    suspend fun getLastSearch(location: MSTConfig, listDate: List<String>): List<SearchRequestEntity?>
}
