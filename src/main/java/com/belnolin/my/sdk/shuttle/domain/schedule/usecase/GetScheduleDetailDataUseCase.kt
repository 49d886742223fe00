/*
 * Loads one schedule's detail from the repository. It rewraps the outcome as a success or error
 * flow, keeping the same data or error and mapping nothing.
 */
package com.belnolin.my.sdk.shuttle.domain.schedule.usecase

import com.belnolin.my.sdk.foundation.domain.common.MFDFlow
import com.belnolin.my.sdk.shuttle.domain.schedule.MSTScheduleDetail
import com.belnolin.my.sdk.shuttle.domain.schedule.repository.ScheduleRepository
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseUseCase
import javax.inject.Inject

class GetScheduleDetailDataUseCase @Inject constructor(
    private val repository: ScheduleRepository
) : MSTBaseUseCase() {

    /**
     * amount defaults to null and is forwarded to the repository as given;
     * GetScheduleDetailUseCase calls this without it.
     */
    suspend operator fun invoke(scheduleId: String, amount: Double? = null): MFDFlow<MSTScheduleDetail> {
        val result = repository.getScheduleDetail(scheduleId, amount)
        return if (result.isSuccess) {
            MFDFlow.success(result.data)
        } else {
            MFDFlow.error(result.error)
        }
    }
}
