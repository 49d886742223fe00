/*
 * Loads a saved last search back into the schedule filters and applies them. It reads the current
 * filters and overwrites departure area, arrival area, departure date, trip mode, seat count and
 * service type with values from the widget's search. The result goes to the edit memory, is
 * stored, and is then applied, so the edit data and the active filters hold the same values. Dates
 * earlier than today are moved forward before they are set.
 */
package com.belnolin.my.sdk.shuttle.domain.schedule.usecase

import com.belnolin.my.sdk.foundation.utils.component.MFDBaseUseCase
import com.belnolin.my.sdk.foundation.utils.extension.orFalse
import com.belnolin.my.sdk.foundation.utils.extension.orZero
import com.belnolin.my.sdk.shuttle.data.schedule.datasource.memory.ScheduleFilterEditMemoryDataSource
import com.belnolin.my.sdk.shuttle.domain.area.MSTTravelType
import com.belnolin.my.sdk.shuttle.domain.schedule.MSTScheduleFilters.Companion.asMSTFiltersEditData
import com.belnolin.my.sdk.shuttle.feature.home.widget.lastsearch.MSTLastSearchWidget

import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.format.DateTimeComponents
import kotlinx.datetime.format.char
import kotlinx.datetime.format.format
import kotlinx.datetime.toLocalDateTime

class SetFilterLastSearchUseCase(
    private val getScheduleFiltersUseCase: GetScheduleFiltersUseCase,
    private val setScheduleFiltersUseCase: SetScheduleFiltersUseCase,
    private val applyScheduleFiltersUseCase: ApplyScheduleFiltersUseCase,
    private val scheduleFilterEditMemoryDataSource: ScheduleFilterEditMemoryDataSource
) : MFDBaseUseCase() {
    suspend operator fun invoke(lastSearch: MSTLastSearchWidget) {
        val filters = getScheduleFiltersUseCase().apply {
            this.setDeparture(MSTTravelType.DEPARTURE, lastSearch.data.search?.departureArea)
            this.setArrival(MSTTravelType.DEPARTURE, lastSearch.data.search?.arrivalArea)
            // The departure date is already moved to today here if the stored one has passed.
            this.setScheduleDate(MSTTravelType.DEPARTURE, getDepartureDate(lastSearch))

            // The return date survives only if it is non-blank and the search was a round trip. A
            // past return date is replaced by the adjusted departure date, so a search where both
            // dates have passed ends with both set to today.
            val returnDate = lastSearch.data.search?.arrivalDate.orEmpty()
                .takeIf { it.isNotBlank() }
                ?.takeIf { lastSearch.data.search?.isRoundTrip.orFalse() }
                ?.let { if (it.isBackDate()) getDepartureDate(lastSearch) else it }

            // A null here means the date was blank, the trip was one-way or there was no search,
            // and any of these selects single-trip mode.
            returnDate?.let {
                this.setRoundTripMode()
                    .setScheduleDate(MSTTravelType.RETURN, it)
            } ?: this.setSingleTripMode()
            // A missing passenger count is stored as 0.
            this.setMaxPassengerSeat(lastSearch.data.search?.totalPassenger.orZero())
            this.setService(MSTTravelType.DEPARTURE, lastSearch.data.search?.serviceType)
        }

        // The edit memory gets the converted filters before they are saved and applied, so both
        // views are in step.
        scheduleFilterEditMemoryDataSource.memory = filters.asMSTFiltersEditData()
        setScheduleFiltersUseCase(filters)
        applyScheduleFiltersUseCase()
    }

    /**
     * Returns the stored departure date, or today's date in the device time zone as "yyyy-MM-dd"
     * when the stored date is earlier than today.
     */
    private fun getDepartureDate(lastSearch: MSTLastSearchWidget): String {
        var date = lastSearch.data.search?.departureDate.orEmpty()
        val now = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
        DateTimeComponents.Format {
            year()
            char('-')
            monthNumber()
            char('-')
            dayOfMonth()
        }.format { setDateTime(now) }.also {
            // Today's string is always built, but it is assigned only when the stored date has
            // passed.
            if (date.isBackDate()) date = it
        }
        return date
    }

    // Dates are "yyyy-MM-dd" strings, so string order matches date order
    private fun String.isBackDate(): Boolean {
        // "Today" comes from the system default time zone, so the cutoff moves with the device's
        // zone.
        val now = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
        val nowDate = DateTimeComponents.Format {
            year()
            char('-')
            monthNumber()
            char('-')
            dayOfMonth()
        }.format { setDateTime(now) }
        // This is a plain string comparison against today's zero-padded date.
        return this < nowDate
    }
}
