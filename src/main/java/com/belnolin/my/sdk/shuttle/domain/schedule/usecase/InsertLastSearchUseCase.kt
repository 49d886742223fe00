/*
 * Saves the current schedule filters to the repository as a last-search record. The filters come
 * from GetScheduleFiltersUseCase, so the saved record reflects the pre-filters.
 */
package com.belnolin.my.sdk.shuttle.domain.schedule.usecase

import com.belnolin.my.sdk.foundation.utils.component.MFDBaseUseCase
import com.belnolin.my.sdk.foundation.utils.extension.orFalse
import com.belnolin.my.sdk.shuttle.data.schedule.SearchRequestEntity
import com.belnolin.my.sdk.shuttle.domain.schedule.repository.ScheduleRepository
import javax.inject.Inject

class InsertLastSearchUseCase @Inject constructor(
    private val repository: ScheduleRepository,
    private val getScheduleFiltersUseCase: GetScheduleFiltersUseCase,
) : MFDBaseUseCase() {
    suspend operator fun invoke() {
        // On the first call this also copies the main filters into the pre-filters slot.
        val data = getScheduleFiltersUseCase()
        // The arrival date comes from the return filter. Both shelter ids and both city names come
        // from departFilter, with code mapped to id and name to city. Each of these is null when
        // its selection is missing, and a null isRoundTrip is stored as false.
        repository.insertLastSearch(
            SearchRequestEntity(
                departureDate = data.departFilter.date,
                arrivalDate = data.returnFilter.date,
                shelterDepartureId = data.departFilter. selectedDeparture?.code,
                shelterDepartureCity = data.departFilter.selectedDeparture?.name,
                shelterArrivalId = data.departFilter. selectedArrival?.code,
                shelterArrivalCity = data.departFilter.selectedArrival?.name,
                totalPassenger = data.maxPassenger,
                serviceTypeId = data.departFilter.service?.serviceType,
                isRoundTrip = data.isRoundTrip.orFalse()
            )
        )
    }
}
