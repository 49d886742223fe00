/*
 * Declares a use case holding the schedule repository and adding no operation of its own.
 */
package com.belnolin.my.sdk.shuttle.domain.schedule.usecase

import com.belnolin.my.sdk.shuttle.domain.schedule.repository.ScheduleRepository
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseUseCase

class ClearPreFilterUseCase(
    private val repository: ScheduleRepository
) : MSTBaseUseCase()
