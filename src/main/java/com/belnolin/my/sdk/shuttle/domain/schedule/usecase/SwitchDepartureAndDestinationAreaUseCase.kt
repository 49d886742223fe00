/*
 * Hands the area switch for one travel type to the edit-filter repository in a single call. The
 * use case does no work of its own.
 */
package com.belnolin.my.sdk.shuttle.domain.schedule.usecase

import com.belnolin.my.sdk.foundation.utils.component.MFDBaseUseCase
import com.belnolin.my.sdk.shuttle.domain.area.MSTTravelType
import com.belnolin.my.sdk.shuttle.domain.schedule.repository.ScheduleEditFilterRepository

class SwitchDepartureAndDestinationAreaUseCase(private val scheduleEditFilterRepository: ScheduleEditFilterRepository) : MFDBaseUseCase() {

    suspend operator fun invoke(type: MSTTravelType) {
         scheduleEditFilterRepository.switchArea(travelType = type)
    }
}
