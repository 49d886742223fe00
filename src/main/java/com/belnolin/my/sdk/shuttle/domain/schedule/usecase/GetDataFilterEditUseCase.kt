/*
 * Returns the current edited filter straight from the edit repository, so invoke's return type is
 * inferred as MSTScheduleFiltersEdit.
 */
package com.belnolin.my.sdk.shuttle.domain.schedule.usecase

import com.belnolin.my.sdk.foundation.utils.component.MFDBaseUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.repository.ScheduleEditFilterRepository

class GetDataFilterEditUseCase(
    private val scheduleEditFilterRepository: ScheduleEditFilterRepository
) : MFDBaseUseCase() {
    suspend operator fun invoke() =
        scheduleEditFilterRepository.getScheduleEditFilter()
}
