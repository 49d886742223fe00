/*
 * Sets the destination area for one travel type in the edit-filter repository, in the same way as
 * the departure-area use case.
 */
package com.belnolin.my.sdk.shuttle.domain.schedule.usecase

import com.belnolin.my.sdk.foundation.utils.component.MFDBaseUseCase
import com.belnolin.my.sdk.shuttle.domain.area.MSTArea
import com.belnolin.my.sdk.shuttle.domain.area.MSTTravelType
import com.belnolin.my.sdk.shuttle.domain.schedule.repository.ScheduleEditFilterRepository
import javax.inject.Inject

class SetDestinationAreaFilterEditUseCase @Inject constructor(
    private val scheduleEditFilterRepository: ScheduleEditFilterRepository
) : MFDBaseUseCase() {
    suspend operator fun invoke(travelType: MSTTravelType, area: MSTArea) {
        // The destination is stored through setArrivalArea, so this use case writes the area the
        // repository calls arrival.
        scheduleEditFilterRepository.setArrivalArea(travelType, area)
    }
}
