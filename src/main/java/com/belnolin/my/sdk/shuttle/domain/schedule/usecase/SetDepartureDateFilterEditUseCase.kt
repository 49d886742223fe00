/*
 * Sets the departure date in the edit-filter repository. A null date is passed through unchanged
 * rather than being rejected.
 */
package com.belnolin.my.sdk.shuttle.domain.schedule.usecase

import com.belnolin.my.sdk.foundation.utils.component.MFDBaseUseCase
import com.belnolin.my.sdk.shuttle.domain.common.MSTDate
import com.belnolin.my.sdk.shuttle.domain.schedule.repository.ScheduleEditFilterRepository
import javax.inject.Inject

class SetDepartureDateFilterEditUseCase @Inject constructor(
    private val scheduleEditFilterRepository: ScheduleEditFilterRepository
) : MFDBaseUseCase() {
    suspend operator fun invoke(date: MSTDate?) {
        // Callers can pass null here, and the repository receives it exactly as given.
        scheduleEditFilterRepository.setDepartureDate(date)
    }
}
