/*
 * Builds the filter-and-sort widget for one travel direction. It loads all schedule filters, picks
 * the departure or return set by travel type, and transforms that set. It returns the widget
 * directly, with no success or error wrapper.
 */
package com.belnolin.my.sdk.shuttle.domain.schedule.usecase

import com.belnolin.my.sdk.shuttle.domain.area.MSTTravelType
import com.belnolin.my.sdk.shuttle.feature.schedule.widget.scheduleFilterAndSort.MSTScheduleFilterAndSortWidget
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseUseCase
import javax.inject.Inject

class GetScheduleFilterAndSortUseCase @Inject constructor(
    private val transform: TransformGetScheduleFilterAndSort,
    private val getScheduleFiltersUseCase: GetScheduleFiltersUseCase
) : MSTBaseUseCase() {

    suspend operator fun invoke(type: MSTTravelType): MSTScheduleFilterAndSortWidget {
        val data = getScheduleFiltersUseCase()
        // The when has no else branch, so it must cover every MSTTravelType; a new type stops this
        // compiling until it is handled here.
        val input = when (type) {
            MSTTravelType.DEPARTURE -> data.departFilter
            MSTTravelType.RETURN -> data.returnFilter
        }
        return transform(input)
    }
}
