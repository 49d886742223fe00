/*
 * Looks up candidate areas for a departure or destination search, narrowed by the area already
 * chosen at the opposite end of the same leg. That chosen area comes from the schedule filters, or
 * from the edit filter when isAreaChange is true. A successful repository result is passed through
 * TransformSearchAreaUseCase, and a failed one becomes an error carrying the repository's error
 * text.
 */
package com.belnolin.my.sdk.shuttle.domain.area.usecase

import com.belnolin.my.sdk.foundation.domain.common.MFDFlow
import com.belnolin.my.sdk.shuttle.domain.area.MSTSearchAreaType
import com.belnolin.my.sdk.shuttle.domain.area.MSTTravelType
import com.belnolin.my.sdk.shuttle.domain.area.repository.AreaRepository
import com.belnolin.my.sdk.shuttle.domain.schedule.repository.ScheduleEditFilterRepository
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.GetScheduleFiltersUseCase
import com.belnolin.my.sdk.shuttle.feature.searcharea.result.MSTSearchAreaResult
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseUseCase

class GetSearchAreaUseCase(
    private val areaRepository: AreaRepository,
    private val transformSearchAreaUseCase: TransformSearchAreaUseCase,
    private val scheduleFiltersUseCase: GetScheduleFiltersUseCase,
    private val scheduleEditFilterRepository: ScheduleEditFilterRepository
) : MSTBaseUseCase() {

    suspend operator fun invoke(
        name: String?,
        searchAreaType: MSTSearchAreaType,
        travelType: MSTTravelType,
        isAreaChange: Boolean
    ): MFDFlow<MSTSearchAreaResult> {
        val errors = mutableListOf<String?>()

        // A DEPARTURE search uses the selected arrival's code and a DESTINATION search uses the
        // selected departure's code; the code is null when that end has no selection.
        val areaCodeFilter = if (!isAreaChange) {
            val scheduleFilter = scheduleFiltersUseCase.invoke().getFilter(travelType)
            when (searchAreaType) {
                MSTSearchAreaType.DEPARTURE -> scheduleFilter.selectedArrival?.code
                MSTSearchAreaType.DESTINATION -> scheduleFilter.selectedDeparture?.code
            }
        } else {
            // In edit mode travelType picks the departure or return edit filter.
            val scheduleEditFilter =
                scheduleEditFilterRepository.getScheduleEditFilter()
            val filterEdit = when (travelType) {
                MSTTravelType.DEPARTURE -> scheduleEditFilter.departFilterEdit
                MSTTravelType.RETURN -> scheduleEditFilter.returnFilterEdit
            }
            when (searchAreaType) {
                MSTSearchAreaType.DEPARTURE -> filterEdit.selectedArrivalEdit?.code
                MSTSearchAreaType.DESTINATION -> filterEdit.selectedDepartureEdit?.code
            }
        }
        val searchArea =
            areaRepository.getSearchArea(name, areaCodeFilter, searchAreaType.value)

        // Starts empty, so a flow that is neither success nor error still returns success with no
        // areas.
        var result = MSTSearchAreaResult(listOf())
        if (searchArea.isSuccess) {
            val areaList = transformSearchAreaUseCase.invoke(searchArea.data)
            result = result.copy(data = areaList)
        } else if (searchArea.isError) {
            errors.add(searchArea.error.toString())
        }

        // At most one error is ever collected, so joinToString yields just that error's text.
        return if (errors.isEmpty()) {
            MFDFlow.success(result)
        } else {
            MFDFlow.error(errors.joinToString())
        }
    }
}
