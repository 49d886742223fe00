/*
 * Takes a ScheduleParamRepository only as a constructor parameter, not a property, and declares no
 * members.
 */
package com.belnolin.my.sdk.shuttle.domain.schedule.usecase

import com.belnolin.my.sdk.shuttle.domain.schedule.repository.ScheduleParamRepository
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseUseCase
import javax.inject.Inject

internal class InitScheduleParamUseCase @Inject constructor(
    scheduleParamRepository: ScheduleParamRepository
) : MSTBaseUseCase() {
}
