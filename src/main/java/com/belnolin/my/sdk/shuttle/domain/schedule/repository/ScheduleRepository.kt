/*
 * Declares the suspend operations behind schedule search. It keeps an applied filter set and a
 * separate pre-filter set in memory, fetches schedules and schedule details as MFDFlow streams,
 * and stores and reads recent searches. Only the pre-filters may be absent:
 * getPreFiltersFromMemory returns a nullable value, while getFiltersFromMemory does not.
 */
package com.belnolin.my.sdk.shuttle.domain.schedule.repository

import com.belnolin.my.sdk.shuttle.domain.area.MSTArea
import com.belnolin.my.sdk.shuttle.data.schedule.SearchRequestEntity
import com.belnolin.my.sdk.foundation.domain.common.MFDFlow
import com.belnolin.my.sdk.shuttle.domain.schedule.MSTScheduleDetail
import com.belnolin.my.sdk.shuttle.domain.schedule.MSTSearch
import com.belnolin.my.sdk.shuttle.domain.area.MSTTravelType
import com.belnolin.my.sdk.shuttle.domain.common.MSTConfig
import com.belnolin.my.sdk.shuttle.domain.schedule.MSTSchedule
import com.belnolin.my.sdk.shuttle.domain.schedule.MSTScheduleFilters

interface ScheduleRepository {

    suspend fun setScheduleFilters(filters: MSTScheduleFilters)

    suspend fun setPreScheduleFilters(filters: MSTScheduleFilters)

    suspend fun clearPreScheduleFilters()

    suspend fun getPreFiltersFromMemory(): MSTScheduleFilters?

    suspend fun getFiltersFromMemory(): MSTScheduleFilters

    suspend fun clearAllFilters()

    /**
     * userId is nullable, so schedules can be requested without a user.
     */
    suspend fun getSchedule(travelType: MSTTravelType, filters: MSTScheduleFilters, userId: String?): MFDFlow<List<MSTSchedule>>

    /**
     * price defaults to null, so callers may leave it out.
     */
    suspend fun getScheduleDetail(scheduleId: String, price: Double? = null): MFDFlow<MSTScheduleDetail>

    suspend fun insertLastSearch(searchRequestEntity: SearchRequestEntity): MFDFlow<Any?>

    /**
     * Searches that can no longer be offered are left out of the result.
     */
    suspend fun getLastSearch(mstConfig: MSTConfig,
        areas: List<MSTArea>): MFDFlow<List<MSTSearch>>
}
