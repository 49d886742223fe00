/*
 * Loads the schedule for one travel type and turns it into a schedule container widget, wrapped in
 * a success or error MFDFlow. Filters come from GetScheduleFiltersUseCase, so the first call also
 * seeds the pre-filters. The current session supplies the reschedule details and the passenger
 * count used when the response is shaped.
 */
package com.belnolin.my.sdk.shuttle.domain.schedule.usecase

import com.belnolin.my.sdk.shuttle.feature.schedule.widget.scheduleContainer.MSTScheduleContainerWidget

import com.belnolin.my.sdk.foundation.domain.common.MFDFlow
import com.belnolin.my.sdk.foundation.utils.extension.orFalse
import com.belnolin.my.sdk.shuttle.domain.area.MSTTravelType
import com.belnolin.my.sdk.shuttle.domain.order.usecase.session.GetSessionUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.repository.ScheduleRepository
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseUseCase
import javax.inject.Inject

class GetScheduleUseCase @Inject constructor(
    private val repository: ScheduleRepository,
    private val transform: TransformGetScheduleList,
    private val getScheduleFiltersUseCase: GetScheduleFiltersUseCase,
    private val getSessionUseCase: GetSessionUseCase,
) : MSTBaseUseCase() {
    suspend operator fun invoke(type: MSTTravelType): MFDFlow<MSTScheduleContainerWidget> {
        val filter = getScheduleFiltersUseCase()
        val session = getSessionUseCase()
        // The rescheduled order id is null whenever the session has no reschedule.
        val response = repository.getSchedule(
            type, filter, session.reschedule?.rescheduledOrderId,
        )
        return if (response.isSuccess) {
            // A null isReschedule becomes false for color. The session's total passenger count is
            // passed as the threshold.
            val data = transform(
                data = response.data,
                color = session.reschedule?.isReschedule.orFalse(),
                threshold = session.totalPassenger,
            )
            MFDFlow.success(data)
        } else {
            // The repository error is passed on unchanged, and transform is never called on
            // failure.
            MFDFlow.error(response.error)
        }
    }
}
