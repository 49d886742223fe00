/*
 * Produces the schedule detail result by calling GetScheduleDetailDataUseCase and passing its data
 * through the transform. Failures skip the transform and carry the original error.
 */
package com.belnolin.my.sdk.shuttle.domain.schedule.usecase

import com.belnolin.my.sdk.shuttle.feature.schedule.widget.scheduledetail.MSTScheduleDetailResult

import com.belnolin.my.sdk.foundation.domain.common.MFDFlow
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseUseCase
import javax.inject.Inject

class GetScheduleDetailUseCase @Inject constructor(
    private val getScheduleDetailDataUseCase: GetScheduleDetailDataUseCase,
    private val transform: TransformGetScheduleDetailUseCase
) : MSTBaseUseCase() {

    suspend operator fun invoke(scheduleId: String): MFDFlow<MSTScheduleDetailResult> {
        // No amount is passed, so the data use case sends null to the repository.
        val result = getScheduleDetailDataUseCase(scheduleId)
        return if (result.isSuccess) {
            MFDFlow.success(transform(result.data))
        } else {
            MFDFlow.error(result.error)
        }
    }
}
