/*
 * Sets the return date of the edit filters by passing it straight to the repository.
 */
package com.belnolin.my.sdk.shuttle.domain.schedule.usecase

import com.belnolin.my.sdk.foundation.utils.component.MFDBaseUseCase
import com.belnolin.my.sdk.shuttle.domain.common.MSTDate
import com.belnolin.my.sdk.shuttle.domain.schedule.repository.ScheduleEditFilterRepository

class SetReturnDateAreFilterEditUseCase(
    private val scheduleEditFilterRepository: ScheduleEditFilterRepository,
) : MFDBaseUseCase() {

    /**
     * Null is forwarded as it is, with no default, unlike the passenger count, which falls back to
     * 0.
     */
    suspend operator fun invoke(returnDate: MSTDate?) {
        scheduleEditFilterRepository.setReturnDate(returnDate)
    }

}
