/*
 * Starts an edit session from the user's current schedule filters by converting them to edit data
 * and handing that to the repository's initFilter.
 */
package com.belnolin.my.sdk.shuttle.domain.schedule.usecase

import com.belnolin.my.sdk.shuttle.domain.schedule.MSTScheduleFilters.Companion.asMSTFiltersEditData
import com.belnolin.my.sdk.shuttle.domain.schedule.repository.ScheduleEditFilterRepository

class SetInitScheduleFiltersEditUseCase(
    private val scheduleEditFilterRepository: ScheduleEditFilterRepository,
    private val getScheduleFiltersUseCase: GetScheduleFiltersUseCase
) {
    /**
     * Reads the filters at call time, so later changes to them are not reflected.
     */
    suspend operator fun invoke() {
        val filtersUser = getScheduleFiltersUseCase()
        val filtersEditData = filtersUser.asMSTFiltersEditData()
        scheduleEditFilterRepository.initFilter(filtersEditData)
    }
}
