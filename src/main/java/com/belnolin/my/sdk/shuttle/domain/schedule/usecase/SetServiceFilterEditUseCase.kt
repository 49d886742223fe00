/*
 * Forwards a travel type and its optional service choice to the edit-filter repository, with one
 * call per invoke.
 */
package com.belnolin.my.sdk.shuttle.domain.schedule.usecase

import com.belnolin.my.sdk.foundation.utils.component.MFDBaseUseCase
import com.belnolin.my.sdk.shuttle.domain.area.MSTTravelType
import com.belnolin.my.sdk.shuttle.domain.common.MSTConfigServices
import com.belnolin.my.sdk.shuttle.domain.schedule.repository.ScheduleEditFilterRepository

class SetServiceFilterEditUseCase(private val scheduleEditFilterRepository: ScheduleEditFilterRepository) : MFDBaseUseCase() {

    /**
     * services may be null. It is passed through unchanged, so the repository decides what a null
     * service means for that travel type.
     */
    suspend operator fun invoke(type: MSTTravelType, services: MSTConfigServices?) {
         scheduleEditFilterRepository.setService(travelType = type, service = services)
    }
}
