/*
 * Returns the edit filter straight from ScheduleEditFilterRepository, with the return type
 * inferred from getFilter and no mapping or error handling added.
 */
package com.belnolin.my.sdk.shuttle.domain.schedule.usecase

import com.belnolin.my.sdk.foundation.utils.component.MFDBaseUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.repository.ScheduleEditFilterRepository
import javax.inject.Inject

class GetScheduleFiltersEditUseCase @Inject constructor(
    private val scheduleEditFilterRepository: ScheduleEditFilterRepository
) : MFDBaseUseCase() {

    suspend operator fun invoke() = scheduleEditFilterRepository.getFilter()

}
