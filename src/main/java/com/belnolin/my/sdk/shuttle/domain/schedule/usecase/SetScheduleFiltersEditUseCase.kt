/*
 * Replaces the repository's edit filter with a caller-built value in a single call.
 */
package com.belnolin.my.sdk.shuttle.domain.schedule.usecase

import com.belnolin.my.sdk.foundation.utils.component.MFDBaseUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.MSTScheduleFiltersEdit
import com.belnolin.my.sdk.shuttle.domain.schedule.repository.ScheduleEditFilterRepository

class SetScheduleFiltersEditUseCase(
    private val scheduleEditFilterRepository: ScheduleEditFilterRepository,
) : MFDBaseUseCase() {
    /**
     * The params are passed on as they are; this code keeps nothing from the previous filter.
     */
    suspend operator fun invoke(params: MSTScheduleFiltersEdit) {
        scheduleEditFilterRepository.setFilter(params)
    }
}
