/*
 * Looks up the shelters for the city chosen in the current schedule filter, matching a search
 * keyword, and turns them into a filter-shelter widget. Each call first reads the schedule filters
 * and, depending on travel and area type, picks either the departure or the arrival city list and
 * the selected city code. If the query matches the last successful one, the stored shelters are
 * reused. Otherwise the repository is queried, and on success the result is cached in the
 * instance's mutable fields. Both paths hand the shelters and the selected cities to the shelter
 * transform use case.
 */
package com.belnolin.my.sdk.shuttle.domain.area.usecase

import com.belnolin.my.sdk.shuttle.feature.filtershelter.widget.filtershelters.MSTFilterSheltersWidget
import com.belnolin.my.sdk.foundation.domain.common.MFDFlow
import com.belnolin.my.sdk.shuttle.domain.area.MSTArea
import com.belnolin.my.sdk.shuttle.domain.area.MSTAreaType
import com.belnolin.my.sdk.shuttle.domain.area.MSTSearchArea
import com.belnolin.my.sdk.shuttle.domain.area.MSTTravelType
import com.belnolin.my.sdk.shuttle.domain.area.repository.AreaRepository
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.GetScheduleFiltersUseCase
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseUseCase

internal class GetShelterByCityUseCase(
    private val areaRepository: AreaRepository,
    private val getScheduleFiltersUseCase: GetScheduleFiltersUseCase,
    private val transformShelterByCityUseCase: TransformShelterByCityUseCase
) : MSTBaseUseCase() {

    /**
     * These fields form the cache key for the last successful load. They change only together, in
     * the success branch of invoke.
     */
    private var currentKeyword: String = ""
    private var currentCityCode: String = ""
    private var currentTravelType: MSTTravelType = MSTTravelType.DEPARTURE
    private var currentAreaType: MSTAreaType = MSTAreaType.DEPARTURE
    private var currentShelter: List<MSTArea> = emptyList()
    /**
     * This flag stops the initial default values from counting as a cache hit before any load has
     * succeeded.
     */
    private var hasCachedShelter: Boolean = false

    suspend operator fun invoke(
        travelType: MSTTravelType,
        areaType: MSTAreaType,
        keyword: String
    ): MFDFlow<MSTFilterSheltersWidget> {
        val schedule = getScheduleFiltersUseCase.invoke()
        val filter = schedule.getFilter(travelType)
        // This list is passed to the transform as checkedShelters, so the selected side's cities
        // decide what is shown as checked.
        val cities = when (areaType) {
            MSTAreaType.DEPARTURE -> filter.departure
            MSTAreaType.ARRIVAL -> filter.arrival
        }

        // When nothing is selected on that side, the code becomes an empty string. It is used
        // as-is both for the cache comparison and for the repository request.
        val code = when (areaType) {
            MSTAreaType.DEPARTURE -> filter.selectedDeparture?.code
            MSTAreaType.ARRIVAL -> filter.selectedArrival?.code
        } ?: ""

        // Same query as the last successful load: reuse the cached shelters
        if (hasCachedShelter
            && currentKeyword == keyword
            && currentCityCode == code
            && currentTravelType == travelType
            && currentAreaType == areaType
        ) {
            // The cached path still uses the freshly read cities, so a changed selection shows up
            // even though the shelter list is not fetched again.
            return MFDFlow.success(
                transformShelterByCityUseCase.invoke(
                    cityName = keyword,
                    areaClass = areaType,
                    shelters = currentShelter,
                    checkedShelters = cities
                )
            )
        }

        val flow = areaRepository.getShelterByCity(cityCode = code, name = keyword)
        return when {
            flow.isSuccess -> {
                val shelters = flow.data
                // The cache is overwritten only here, so a failed request leaves the previous
                // cache in place.
                currentKeyword = keyword
                currentCityCode = code
                currentTravelType = travelType
                currentAreaType = areaType
                currentShelter = shelters
                hasCachedShelter = true
                val searchCity = transformShelterByCityUseCase.invoke(
                    cityName = keyword,
                    areaClass = areaType,
                    shelters = shelters,
                    checkedShelters = cities
                )
                MFDFlow.success(searchCity)
            }

            // A repository error is passed on unchanged. The else branch covers a result that is
            // neither success nor error.
            flow.isError -> MFDFlow.error(flow.error)
            else -> MFDFlow.error("Failed to parse data")
        }
    }
}
