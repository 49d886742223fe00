/*
 * Turns the edited filter into the applied schedule filters. It reads the MSTScheduleFiltersEdit
 * from the edit repository, converts it with asMSTScheduleFilters, and passes the result to
 * SetScheduleFiltersUseCase.
 */
package com.belnolin.my.sdk.shuttle.domain.schedule.usecase

import com.belnolin.my.sdk.shuttle.domain.schedule.MSTScheduleFiltersEdit.Companion.asMSTScheduleFilters

import com.belnolin.my.sdk.foundation.utils.component.MFDBaseUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.MSTScheduleFilters
import com.belnolin.my.sdk.shuttle.domain.schedule.MSTScheduleFiltersEdit
import com.belnolin.my.sdk.shuttle.domain.schedule.repository.ScheduleEditFilterRepository

class ApplyFilterEditUseCase(
    private val scheduleEditFilterRepository: ScheduleEditFilterRepository,
    private val getScheduleFiltersUseCase: GetScheduleFiltersUseCase,
    private val setScheduleFiltersUseCase: SetScheduleFiltersUseCase,

    ) : MFDBaseUseCase() {

    /**
     * Leaves the edit state untouched afterwards, so a later call applies the same edit again
     * unless it has been changed in between.
     */
    suspend operator fun invoke() {
        val edit = scheduleEditFilterRepository.getScheduleEditFilter()
        val filters: MSTScheduleFilters = edit.asMSTScheduleFilters()
        setScheduleFiltersUseCase(filters)
    }
}
