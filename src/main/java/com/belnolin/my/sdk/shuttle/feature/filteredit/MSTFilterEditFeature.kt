/*
 * Exposes the shuttle schedule filter-edit operations as one singleton whose suspend functions
 * each forward to a Koin-injected use case. The object holds no filter values itself; its only
 * fields are those use cases. Callers write departure and return settings through the setters,
 * commit them with applyFilters, and read the per-trip result back through getData. setService is
 * the only method that adds logic, fanning a departure service out to both trips.
 */
package com.belnolin.my.sdk.shuttle.feature.filteredit

import com.belnolin.my.sdk.shuttle.domain.area.MSTArea
import com.belnolin.my.sdk.shuttle.domain.area.MSTTravelType
import com.belnolin.my.sdk.shuttle.domain.common.MSTConfigServices
import com.belnolin.my.sdk.shuttle.domain.common.MSTDate
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.ApplyFilterEditUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.ClearDataFilterEditUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.GetDataFilterEditUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.SetDepartureAreaFilterEditUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.SetDepartureDateFilterEditUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.SetDestinationAreaFilterEditUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.SetInitScheduleFiltersEditUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.SetMaxPassengersFilterEditUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.SetReturnDateAreFilterEditUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.SetRoundTripFilterEditUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.SetServiceFilterEditUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.SetSingleTripFilterEditUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.SwitchDepartureAndDestinationAreaUseCase
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseFeature

import org.koin.core.component.inject

object MSTFilterEditFeature: MSTBaseFeature() {

    /**
     * Each `by inject()` resolves its use case from Koin lazily, on first access, so a missing
     * definition fails at the first call rather than when the object loads.
     */
    val setDepartureAreaFilterEditUseCase: SetDepartureAreaFilterEditUseCase by inject()

    suspend fun setDepartureArea(type: MSTTravelType, area: MSTArea) {
        setDepartureAreaFilterEditUseCase(type, area)
    }


    val setDepartureDateFilterEditUseCase: SetDepartureDateFilterEditUseCase by inject()

    suspend fun setDepartureDate(date: MSTDate) {
        setDepartureDateFilterEditUseCase(date)
    }

    val setDestinationAreaFilterEditUseCase: SetDestinationAreaFilterEditUseCase by inject()

    suspend fun setDestinationArea(type: MSTTravelType, area: MSTArea) {
        setDestinationAreaFilterEditUseCase(type, area)
    }

    val setReturnDateAreFilterEditUseCase: SetReturnDateAreFilterEditUseCase by inject()

    /**
     * A null date is forwarded unchanged, so any meaning given to an absent return date lies in
     * the use case.
     */
    suspend fun setReturnDate(date: MSTDate?) {
        setReturnDateAreFilterEditUseCase(date)
    }

    val setMaxPassengersFilterEditUseCase: SetMaxPassengersFilterEditUseCase by inject()

    /**
     * Null is forwarded as is rather than being replaced with a default count.
     */
    suspend fun setMaxPassengers(maxPassengers: Int?) {
        setMaxPassengersFilterEditUseCase(maxPassengers)
    }

    val setServiceFilterEditUseCase: SetServiceFilterEditUseCase by inject()

    suspend fun setService(type: MSTTravelType, services: MSTConfigServices?) {
        // The when is exhaustive over the two travel types, so adding a type will not compile
        // until it is handled here. For example, setService(DEPARTURE, s) makes two calls,
        // departure first and then return, while setService(RETURN, s) makes one call and never
        // changes the departure service.
        when (type) {
            // A departure service is applied to the return trip as well
            MSTTravelType.DEPARTURE -> {
                setServiceFilterEditUseCase(MSTTravelType.DEPARTURE, services)
                setServiceFilterEditUseCase(MSTTravelType.RETURN, services)
            }
            MSTTravelType.RETURN -> setServiceFilterEditUseCase(MSTTravelType.RETURN, services)
        }
    }

    val  switchDepartureAndDestinationAreaUseCase: SwitchDepartureAndDestinationAreaUseCase by inject()

    suspend fun switchDepartureAndDestinationArea(type: MSTTravelType) {
        switchDepartureAndDestinationAreaUseCase(type)
    }

    private val clearDataFilterEditUseCase: ClearDataFilterEditUseCase by inject()

    val applyFilterEditUseCase: ApplyFilterEditUseCase by inject()

    suspend fun applyFilters() {
        applyFilterEditUseCase()
    }

    val getDataFilterEditUseCase: GetDataFilterEditUseCase by inject()

    val initFilterEditUseCase: SetInitScheduleFiltersEditUseCase by inject()

    suspend fun initFilterEdit() {
        initFilterEditUseCase()
    }

    val setRoundTripFilterEditUseCase: SetRoundTripFilterEditUseCase by inject()

    suspend fun setRoundTripMode() {
        setRoundTripFilterEditUseCase()
    }

    val setSingleTripFilterEditUseCase: SetSingleTripFilterEditUseCase by inject()

    suspend fun setSingleTripMode() {
        setSingleTripFilterEditUseCase()
    }

    /**
     * The use case is invoked again on each call, so the result reflects the current edit state
     * rather than a cached copy. The return type is inferred from the two branch values.
     */
    suspend fun getData(type: MSTTravelType) = when (type) {
        MSTTravelType.DEPARTURE -> getDataFilterEditUseCase().departFilterEdit
        MSTTravelType.RETURN -> getDataFilterEditUseCase().returnFilterEdit
    }

}
