/*
 * Declares a use case built on the edit filter repository, with no operation of its own.
 */
package com.belnolin.my.sdk.shuttle.domain.schedule.usecase

import com.belnolin.my.sdk.foundation.utils.component.MFDBaseUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.repository.ScheduleEditFilterRepository

class ClearDataFilterEditUseCase(
    private val scheduleEditFilterRepository: ScheduleEditFilterRepository,

    ) : MFDBaseUseCase()
