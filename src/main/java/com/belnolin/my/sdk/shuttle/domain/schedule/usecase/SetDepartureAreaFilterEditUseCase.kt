/*
 * Hands a departure area for one travel type to the edit-filter repository, keeping these changes
 * apart from the filters read by GetScheduleFiltersUseCase.
 */
package com.belnolin.my.sdk.shuttle.domain.schedule.usecase

import com.belnolin.my.sdk.foundation.utils.component.MFDBaseUseCase
import com.belnolin.my.sdk.shuttle.domain.area.MSTArea
import com.belnolin.my.sdk.shuttle.domain.area.MSTTravelType
import com.belnolin.my.sdk.shuttle.domain.schedule.repository.ScheduleEditFilterRepository
import javax.inject.Inject

class SetDepartureAreaFilterEditUseCase @Inject constructor(
    private val scheduleEditFilterRepository: ScheduleEditFilterRepository
) : MFDBaseUseCase() {
    suspend operator fun invoke(travelType: MSTTravelType, area: MSTArea) {
        // Arguments are forwarded as given, with no check or transformation.
        scheduleEditFilterRepository.setDepartureArea(travelType, area)
    }
}
