/*
 * Switches the edit filters to round-trip mode by reading the current filter, changing it in place
 * and writing it back.
 */
package com.belnolin.my.sdk.shuttle.domain.schedule.usecase

import com.belnolin.my.sdk.foundation.utils.component.MFDBaseUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.MSTScheduleFiltersEdit
import com.belnolin.my.sdk.shuttle.domain.schedule.repository.ScheduleEditFilterRepository

class SetRoundTripFilterEditUseCase(
    private val scheduleEditFilterRepository: ScheduleEditFilterRepository,
) : MFDBaseUseCase() {

    suspend operator fun invoke() {
        val filters : MSTScheduleFiltersEdit = scheduleEditFilterRepository.getFilter().apply {
            this.setRoundTripMode()
        }
        // The changed object is written back, so the repository gets the change even if getFilter
        // returned a separate instance.
        scheduleEditFilterRepository.setFilter(filters)
    }
}
