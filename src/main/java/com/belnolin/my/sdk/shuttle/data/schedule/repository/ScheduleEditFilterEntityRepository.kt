/*
 * Keeps an in-progress schedule search filter, with an outbound leg and a return leg, in one
 * memory data source and edits it. Each setter reads the current filter, falling back to a default
 * from initScheduleFiltersEdit when memory is null, changes it, then writes it back. Edits to the
 * outbound leg are mirrored onto the return leg so the return trip stays the reverse of the
 * outbound one, while return-only edits touch just the return leg.
 */
package com.belnolin.my.sdk.shuttle.data.schedule.repository

import com.belnolin.my.sdk.shuttle.data.schedule.datasource.memory.ScheduleFilterEditMemoryDataSource
import com.belnolin.my.sdk.shuttle.domain.area.MSTArea
import com.belnolin.my.sdk.shuttle.domain.area.MSTTravelType
import com.belnolin.my.sdk.shuttle.domain.common.MSTConfigServices
import com.belnolin.my.sdk.shuttle.domain.common.MSTDate
import com.belnolin.my.sdk.shuttle.domain.schedule.MSTScheduleFilterEdit
import com.belnolin.my.sdk.shuttle.domain.schedule.MSTScheduleFiltersEdit
import com.belnolin.my.sdk.shuttle.domain.schedule.repository.ScheduleEditFilterRepository

class ScheduleEditFilterEntityRepository(
    private val scheduleFilterEditMemoryDataSource: ScheduleFilterEditMemoryDataSource
) : ScheduleEditFilterRepository {
    /**
     * For DEPARTURE the area becomes the outbound start and also the return end. For example,
     * outbound A→B gives return ?→A until the arrival setter fills in B.
     */
    override suspend fun setDepartureArea(travelType: MSTTravelType, area: MSTArea?) {
        val filtersEdit = getScheduleEditFilter()
        when (travelType) {
            MSTTravelType.DEPARTURE -> {
                filtersEdit.departFilterEdit.setDeparture(area)
                filtersEdit.returnFilterEdit.setArrival(area)
            }
            MSTTravelType.RETURN -> filtersEdit.returnFilterEdit.setDeparture(area)

        }
        // The write-back keeps the edits even when a default filter was used because memory was
        // empty.
        scheduleFilterEditMemoryDataSource.memory = filtersEdit
    }

    /**
     * Mirrors setDepartureArea: the outbound destination becomes the return starting point.
     */
    override suspend fun setArrivalArea(travelType: MSTTravelType, area: MSTArea?) {
        val filtersEdit = getScheduleEditFilter()
        when (travelType) {
            MSTTravelType.DEPARTURE -> {
                filtersEdit.departFilterEdit.setArrival(area)
                filtersEdit.returnFilterEdit.setDeparture(area)

            }
            MSTTravelType.RETURN -> filtersEdit.returnFilterEdit.setArrival(area)
        }
        scheduleFilterEditMemoryDataSource.memory = filtersEdit
    }

    override suspend fun setDepartureDate(date: MSTDate?) {
        val filtersEdit = getScheduleEditFilter()
        // A null date still calls setSchedule with an empty string, unlike setReturnDate, which
        // switches to single trip instead.
        filtersEdit.departFilterEdit.setSchedule((date?.asDateString()) ?: "")
        scheduleFilterEditMemoryDataSource.memory = filtersEdit
    }

    /**
     * A null or blank date switches to single trip. A non-blank date is stored on the return leg
     * and then tries round-trip mode.
     */
    override suspend fun setReturnDate(date: MSTDate?) {
        val filtersEdit = getScheduleEditFilter()
        val dateString = date?.asDateString() ?: ""
        if (dateString.isNotBlank()) {
            filtersEdit.returnFilterEdit.setSchedule(dateString)
            // Falls back to single trip when round trip mode can't be set
            if (filtersEdit.setRoundTripMode() == null) {
                filtersEdit.setSingleTripMode()
            }
        } else {
            filtersEdit.setSingleTripMode()
        }
        scheduleFilterEditMemoryDataSource.memory = filtersEdit
    }

    /**
     * The outbound leg never receives return shelters, and a null list is passed on as empty.
     */
    suspend fun setDepartureShelters(
        travelType: MSTTravelType,
        shelters: List<MSTArea>?
    ) {
        val filterEdit = getScheduleEditFilter()
        when (travelType) {
            MSTTravelType.DEPARTURE -> filterEdit.departFilterEdit.setDepartureShelters(shelters.orEmpty())
            MSTTravelType.RETURN -> filterEdit.returnFilterEdit.setDepartureShelters(shelters.orEmpty())
        }
        scheduleFilterEditMemoryDataSource.memory = filterEdit
    }

    override suspend fun setMaxPassengers(passengers: Int) {
        val filterEdit = getScheduleEditFilter()
        // The data class copy is shallow, so both legs stay the same objects and only
        // maxPassengerEdit is replaced.
        scheduleFilterEditMemoryDataSource.memory = filterEdit.copy(maxPassengerEdit = passengers)
    }

    /**
     * A DEPARTURE service is applied to both legs, so the return leg always follows the outbound
     * choice. A RETURN service overrides only the return leg.
     */
    override suspend fun setService(travelType: MSTTravelType, service: MSTConfigServices?) {
        val filterEdit = getScheduleEditFilter()
        when (travelType) {
            MSTTravelType.DEPARTURE -> {
                filterEdit.departFilterEdit.serviceEdit = service
                filterEdit.returnFilterEdit.serviceEdit = service
            }
            MSTTravelType.RETURN -> filterEdit.returnFilterEdit.serviceEdit = service
        }
        scheduleFilterEditMemoryDataSource.memory = filterEdit
    }

    override suspend fun getScheduleEditFilter(): MSTScheduleFiltersEdit {
        return scheduleFilterEditMemoryDataSource.memory ?: MSTScheduleFiltersEdit.initScheduleFiltersEdit()
    }

    /**
     * When memory is empty, the returned leg belongs to a default filter that is not stored, so
     * changes to it are not persisted.
     */
    suspend fun getScheduleEditFilter(travelType: MSTTravelType): MSTScheduleFilterEdit {
        val scheduleFiltersEdit = getScheduleEditFilter()
        return when (travelType) {
            MSTTravelType.DEPARTURE -> scheduleFiltersEdit.departFilterEdit
            MSTTravelType.RETURN -> scheduleFiltersEdit.returnFilterEdit
        }
    }

    /**
     * Switching the outbound leg also switches the return leg, which keeps the two legs mirrored.
     */
    override suspend fun switchArea(travelType: MSTTravelType) {
        val scheduleFiltersEdit = getScheduleEditFilter()
        when (travelType) {
            MSTTravelType.DEPARTURE -> {
                scheduleFiltersEdit.departFilterEdit.switchArea()
                scheduleFiltersEdit.returnFilterEdit.switchArea()
            }
            MSTTravelType.RETURN -> scheduleFiltersEdit.returnFilterEdit.switchArea()
        }
        scheduleFilterEditMemoryDataSource.memory = scheduleFiltersEdit
    }

    /**
     * Replaces the stored filter outright, just as setFilter does.
     */
    override suspend fun initFilter(filterEdit: MSTScheduleFiltersEdit) {
        scheduleFilterEditMemoryDataSource.memory = filterEdit
    }

    /**
     * Behaves exactly like getScheduleEditFilter(), including the default when memory is null.
     */
    override suspend fun getFilter(): MSTScheduleFiltersEdit {
        return scheduleFilterEditMemoryDataSource.memory ?: MSTScheduleFiltersEdit.initScheduleFiltersEdit()
    }

    override suspend fun setFilter(scheduleFiltersEdit: MSTScheduleFiltersEdit) {
        scheduleFilterEditMemoryDataSource.memory = scheduleFiltersEdit
    }

}
