/*
 * The repository argument is a plain constructor parameter and is not kept as a property.
 */
package com.belnolin.my.sdk.shuttle.domain.schedule.usecase

import com.belnolin.my.sdk.shuttle.domain.schedule.repository.ScheduleParamRepository
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseUseCase

class ClearScheduleParamUseCase(
    scheduleParamRepository: ScheduleParamRepository
) : MSTBaseUseCase()
