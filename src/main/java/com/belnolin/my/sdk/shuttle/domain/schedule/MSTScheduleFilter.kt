/*
 * Holds the state of a shuttle schedule search: the travel type, the chosen departure and arrival
 * areas with their shelter lists, the date, and up to three optional filters. Every mutator
 * changes the instance in place and returns it, so calls can be chained, and choosing a main area
 * resets that side's shelter list. asScheduleRequestEntity turns the state into a request, and
 * shelter lists take priority over the selected areas. Parceling is written by hand, so
 * writeToParcel and Creator must read and write fields in the same order with the same presence
 * flags.
 */
package com.belnolin.my.sdk.shuttle.domain.schedule


import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.utils.extension.getTomorrowDate
import com.belnolin.my.sdk.foundation.utils.extension.localNames
import com.belnolin.my.sdk.shuttle.data.schedule.ScheduleRequestEntity
import com.belnolin.my.sdk.shuttle.domain.area.MSTArea
import com.belnolin.my.sdk.shuttle.domain.area.MSTTravelType
import com.belnolin.my.sdk.shuttle.domain.common.MSTConfigDepartureTime
import com.belnolin.my.sdk.shuttle.domain.common.MSTConfigServices
import com.belnolin.my.sdk.shuttle.domain.common.MSTConfigSortingField
import kotlinx.datetime.LocalDate
import kotlinx.datetime.format
import kotlinx.datetime.format.MonthNames
import kotlinx.datetime.format.Padding
import kotlinx.datetime.format.char
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialized names differ from property names only where SerialName is given; departure, arrival,
 * date and service keep their property names as keys.
 */
@Serializable
data class MSTScheduleFilter(
    @SerialName("travel_type")
    var travelType: MSTTravelType,
    @SerialName("selected_departure")
    var selectedDeparture: MSTArea? = null,
    var departure: List<MSTArea>,
    @SerialName("selected_arrival")
    var selectedArrival: MSTArea? = null,
    var arrival: List<MSTArea>,
    var date: String,
    var service: MSTConfigServices? = null,

    @SerialName("departure_time")
    var departureTime: MSTConfigDepartureTime? = null,

    @SerialName("sorting_field")
    var sortingField: MSTConfigSortingField? = null
) : Parcelable {

    /**
     * Only the two selected areas and a non-blank date are required; empty shelter lists still
     * count as complete.
     */
    fun isComplete() = this.selectedDeparture != null && this.selectedArrival != null && this.date.isNotBlank()
    /**
     * Shelters chosen for the previous departure area are discarded, so a new area always starts
     * with an empty shelter list.
     */
    fun setDeparture(area: MSTArea?) = this.apply {
        selectedDeparture = area
        setDepartureShelters(emptyList())
    }
    fun setDepartureShelters(area: List<MSTArea>) = this.apply {
        departure = area
    }
    fun setArrival(area: MSTArea?) = this.apply {
        selectedArrival = area
        setArrivalShelters(emptyList())
    }
    /**
     * Copies the list before appending, so the previous list object is left unchanged; there is no
     * duplicate check, so adding a shelter that is already present stores it twice.
     */
    fun addArrivalShelter(area: MSTArea) = this.apply {
        arrival = arrival.toMutableList().apply { add(area) }
    }
    fun addDepartureShelter(area: MSTArea) = this.apply {
        departure = departure.toMutableList().apply { add(area) }
    }
    /**
     * remove drops only the first element equal to area; if none matches, the new list has the
     * same contents as the old one.
     */
    fun removeArrivalShelter(area: MSTArea) = this.apply {
        arrival = arrival.toMutableList().apply { remove(area) }
    }
    fun removeDepartureShelter(area: MSTArea) = this.apply {
        departure = departure.toMutableList().apply { remove(area) }
    }
    fun setArrivalShelters(area: List<MSTArea>) = this.apply {
        arrival = area
    }
    /**
     * All four values are saved first because setDeparture and setArrival clear the shelter lists.
     * For example, departure A with shelters [a1] and arrival B with [b1] become departure B with
     * [b1] and arrival A with [a1]; restoring the lists last is what keeps them.
     */
    fun switchArea() = this.apply {
        val newDepartureShelter = this.selectedDeparture
        val newArrivalShelter = this.selectedArrival
        val newDeparture = this.departure
        val newArrival = this.arrival

        this.setDeparture(newArrivalShelter)
        this.setArrival(newDepartureShelter)

        this.setDepartureShelters(newArrival)
        this.setArrivalShelters(newDeparture)
    }
    fun setSchedule(scheduleDate: String) = this.apply {
        date = scheduleDate
    }
    /**
     * Replaces the date with the result of getTomorrowDate on departDate rather than clearing it,
     * so isComplete can still be true afterwards.
     */
    fun clearSchedule(departDate: String) = this.apply {
        date = departDate.getTomorrowDate()
    }
    fun setService(service: MSTConfigServices?) = this.apply {
        this.service = service
    }
    fun setSortingField(sortingField: MSTConfigSortingField?) = this.apply {
        this.sortingField = sortingField
    }
    fun setDepartureTime(departureTime: MSTConfigDepartureTime?) = this.apply {
        this.departureTime = departureTime
    }
    /**
     * Counts the optional filters that are set, from 0 to 3; shelters are not included. For
     * example, a set service and sortingField give 2.
     */
    fun filterCounter() = run {
        var counter = 0
        if (this.service != null) counter++
        if (this.departureTime != null) counter++
        if (this.sortingField != null) counter++

        counter
    }

    fun isFilterAvailable() = filterCounter() > 0

    /**
     * Shelter counts are kept apart from filterCounter and equal the list sizes, duplicates
     * included.
     */
    fun filterShelterDepartureCounter(): Int = this.departure.size
    fun isFilterShelterDepartureAvailable() = filterShelterDepartureCounter() > 0
    fun filterShelterArrivalCounter(): Int = this.arrival.size
    fun isFilterShelterArrivalAvailable() = filterShelterArrivalCounter() > 0

    /**
     * Each side's codes come from its shelter list when that list is non-empty, otherwise from the
     * selected area alone, otherwise from an empty list. For example, departure shelters [s1, s2]
     * with selected area D give from = [s1.code, s2.code], and D is left out.
     */
    fun asScheduleRequestEntity(maxPassenger: Int, rescheduleOrderId: String?): ScheduleRequestEntity {
        val date = date
        val from = ArrayList<MSTArea>().let {
            if (departure.isNotEmpty()) {
                it.addAll(departure)
            } else {
                selectedDeparture?.let { departure -> it.add(departure) }
            }
            it
        }.map {
            it.code
        }
        val to = ArrayList<MSTArea>().let {
            if (arrival.isNotEmpty()) {
                it.addAll(arrival)
            } else {
                selectedArrival?.let { arrival -> it.add(arrival) }
            }
            it
        }.map { it.code }
        val services = service?.serviceType
        val field = sortingField?.key
        val time = departureTime?.key
        // The page is fixed at 1 with 1000 per page, so everything is requested in a single page
        // and nothing here asks for later pages.
        val page = 1
        val perPage = 1000
        // Arguments are positional, so their order must match the ScheduleRequestEntity
        // constructor.
        return ScheduleRequestEntity(
            date,
            from,
            to,
            maxPassenger,
            page,
            perPage,
            services,
            field,
            time,
            rescheduleOrderId
        )
    }

    /**
     * The stored date is parsed in ISO year-month-day form and printed as an unpadded day, a month
     * name from localNames(true) and the year, so day 5 prints as 5, not 05. Any parse or format
     * failure returns an empty string instead of throwing.
     */
    fun getDisplayDate(): String {
        return try {
            LocalDate.parse(date).format(
                LocalDate.Format {
                    dayOfMonth(Padding.NONE)
                    char(' ')
                    monthName(MonthNames.localNames(true))
                    char(' ')
                    year()
                }
            )
        } catch (e: Exception) { return "" }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in constructor order. Each nullable object is preceded by a flag, 1 if
     * present and 0 if absent, and each list by its size; Creator depends on exactly this layout.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(travelType.name)
            selectedDeparture?.let { value ->
                writeInt(1)
                value.writeToParcel(this, flags)
            } ?: run {
                writeInt(0)
            }
            writeInt(departure.size)
            for (entry in departure) {
                entry.writeToParcel(this, flags)
            }
            selectedArrival?.let { value ->
                writeInt(1)
                value.writeToParcel(this, flags)
            } ?: run {
                writeInt(0)
            }
            writeInt(arrival.size)
            for (entry in arrival) {
                entry.writeToParcel(this, flags)
            }
            writeString(date)
            service?.let { value ->
                writeInt(1)
                value.writeToParcel(this, flags)
            } ?: run {
                writeInt(0)
            }
            departureTime?.let { value ->
                writeInt(1)
                value.writeToParcel(this, flags)
            } ?: run {
                writeInt(0)
            }
            sortingField?.let { value ->
                writeInt(1)
                value.writeToParcel(this, flags)
            } ?: run {
                writeInt(0)
            }
        }
    }

    class Creator : Parcelable.Creator<MSTScheduleFilter> {
        /**
         * Reads follow the write order in writeToParcel. readString()!! throws if travelType or
         * date is absent, and valueOf throws on an unknown travel type name.
         */
        override fun createFromParcel(parcel: Parcel): MSTScheduleFilter {
            return MSTScheduleFilter(
                MSTTravelType.valueOf(parcel.readString()!!), // travelType
                parcel.readInt().let { flag -> if (flag == 0) null else MSTArea.CREATOR.createFromParcel(parcel) }, // selectedDeparture
                MutableList(parcel.readInt()) { MSTArea.CREATOR.createFromParcel(parcel) }, // departure
                parcel.readInt().let { flag -> if (flag == 0) null else MSTArea.CREATOR.createFromParcel(parcel) }, // selectedArrival
                MutableList(parcel.readInt()) { MSTArea.CREATOR.createFromParcel(parcel) }, // arrival
                parcel.readString()!!, // date
                parcel.readInt().let { flag -> if (flag == 0) null else parcelableCreator<MSTConfigServices>().createFromParcel(parcel) }, // service
                parcel.readInt().let { flag -> if (flag == 0) null else parcelableCreator<MSTConfigDepartureTime>().createFromParcel(parcel) }, // departure_time
                parcel.readInt().let { flag -> if (flag == 0) null else parcelableCreator<MSTConfigSortingField>().createFromParcel(parcel) }, // sorting_field
            )
        }

        /**
         * The array starts with every slot null; the Android framework fills it.
         */
        override fun newArray(size: Int): Array<MSTScheduleFilter?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MSTScheduleFilter> = Creator()

        /**
         * The lists passed are the filter's current list references; the mutators here replace
         * those lists rather than changing them, so later edits to this filter do not alter them.
         */
        fun MSTScheduleFilter.asMSTScheduleFilterEdit(): MSTScheduleFilterEdit {
            return MSTScheduleFilterEdit(
                travelTypeEdit = this.travelType,
                selectedDepartureEdit = this.selectedDeparture,
                departureEdit = this.departure,
                selectedArrivalEdit = this.selectedArrival,
                arrivalEdit = this.arrival,
                dateEdit = this.date,
                serviceEdit = this.service,
                departureTime = this.departureTime,
                sortingField = this.sortingField,
            )
        }
    }
}
