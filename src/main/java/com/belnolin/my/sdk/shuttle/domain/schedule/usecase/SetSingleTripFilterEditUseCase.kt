/*
 * Turns the filters being edited into a one-way search. It loads the edit filters, clears the
 * round-trip flag, resets the return leg and stores the result back.
 */
package com.belnolin.my.sdk.shuttle.domain.schedule.usecase

import com.belnolin.my.sdk.foundation.utils.component.MFDBaseUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.MSTScheduleFiltersEdit
import com.belnolin.my.sdk.shuttle.domain.schedule.repository.ScheduleEditFilterRepository

class SetSingleTripFilterEditUseCase(private val scheduleEditFilterRepository: ScheduleEditFilterRepository) : MFDBaseUseCase() {

    suspend operator fun invoke() {
         val filters: MSTScheduleFiltersEdit = scheduleEditFilterRepository.getFilter()
        filters.isRoundTripEdit = false
        // Return leg is reset relative to the departure date
        filters.returnFilterEdit.clearSchedule(filters.departFilterEdit.dateEdit)
        // Stores the filters only after both changes are made, so the repository receives them
        // together in one write.
        scheduleEditFilterRepository.setFilter(filters)

    }
}
