/*
 * Writes the maximum passenger count into the edit filters held by the repository.
 */
package com.belnolin.my.sdk.shuttle.domain.schedule.usecase

import com.belnolin.my.sdk.foundation.utils.component.MFDBaseUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.repository.ScheduleEditFilterRepository

class SetMaxPassengersFilterEditUseCase(
    private val scheduleEditFilterRepository: ScheduleEditFilterRepository,
) : MFDBaseUseCase() {

    suspend operator fun invoke(maxPassenger: Int?) {
        // A null count is stored as 0, so the repository always gets an Int.
        scheduleEditFilterRepository.setMaxPassengers(maxPassenger ?: 0)
    }

}
