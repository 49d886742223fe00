/*
 * Holds the editable state of a shuttle schedule search: chosen departure and arrival areas, the
 * shelter lists under each, a date string, and optional service, departure-time and sorting
 * choices. Every mutator changes this same instance and returns it, so calls can be chained.
 * Setting an area empties that side's shelter list, so setDeparture or setArrival must run before
 * shelters are added. The state becomes a schedule request, an MSTScheduleFilter, or an Android
 * Parcel. For the Parcel, writeToParcel and CREATOR must keep the same field order.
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
 * All properties are var, so the generated equals and hashCode follow the current values and
 * change whenever a mutator runs.
 */
@Serializable
data class MSTScheduleFilterEdit(
    @SerialName("travel_type_edit")
    var travelTypeEdit: MSTTravelType,
    @SerialName("selected_departure_edit")
    var selectedDepartureEdit: MSTArea? = null,
    @SerialName("departure_edit")
    var departureEdit: List<MSTArea>,
    @SerialName("selected_arrival_edit")
    var selectedArrivalEdit: MSTArea? = null,
    @SerialName("arrival_edit")
    var arrivalEdit: List<MSTArea>,
    @SerialName("date_edit")
    var dateEdit: String,
    @SerialName("service_edit")
    var serviceEdit: MSTConfigServices? = null,
    @SerialName("departure_time")
    var departureTime: MSTConfigDepartureTime? = null,
    @SerialName("sorting_field")
    var sortingField: MSTConfigSortingField? = null
) : Parcelable {

    /**
     * Only the two selected areas and a non-blank date are required; the shelter lists and the
     * three optional choices play no part.
     */
    fun isComplete(): Boolean = selectedDepartureEdit != null && selectedArrivalEdit != null && dateEdit.isNotBlank()

    /**
     * Empties the departure shelters on every call, even when the same area or null is passed in.
     */
    fun setDeparture(area: MSTArea?): MSTScheduleFilterEdit {
        selectedDepartureEdit = area
        setDepartureShelters(emptyList())
        return this
    }

    fun setDepartureShelters(area: List<MSTArea>): MSTScheduleFilterEdit {
        departureEdit = area
        return this
    }

    /**
     * Mirrors setDeparture: the arrival shelter list is emptied on every call.
     */
    fun setArrival(area: MSTArea?): MSTScheduleFilterEdit {
        selectedArrivalEdit = area
        setArrivalShelters(emptyList())
        return this
    }

    fun addArrivalShelter(area: MSTArea): MSTScheduleFilterEdit {

        // Builds a new list and reassigns it, so the list object previously held is not mutated.
        // Duplicates are not checked, so adding the same area twice stores it twice.
        val stateToBeUpdated= arrivalEdit
        val updatedState = stateToBeUpdated.toMutableList()
        updatedState.add(area)
        arrivalEdit = updatedState

        return this
    }

    fun addDepartureShelter(area: MSTArea): MSTScheduleFilterEdit {

        val stateToBeUpdated= departureEdit
        val updatedState = stateToBeUpdated.toMutableList()
        updatedState.add(area)
        departureEdit = updatedState

        return this
    }

    fun removeArrivalShelter(area: MSTArea): MSTScheduleFilterEdit {

        val stateToBeUpdated= arrivalEdit
        val updatedState = stateToBeUpdated.toMutableList()
        // MutableList.remove drops only the first equal element and leaves the list unchanged when
        // the area is absent.
        updatedState.remove(area)
        arrivalEdit = updatedState

        return this
    }

    fun removeDepartureShelter(area: MSTArea): MSTScheduleFilterEdit {

        val stateToBeUpdated= departureEdit
        val updatedState = stateToBeUpdated.toMutableList()
        updatedState.remove(area)
        departureEdit = updatedState

        return this
    }

    fun setArrivalShelters(area: List<MSTArea>): MSTScheduleFilterEdit {
        arrivalEdit = area
        return this
    }

    /**
     * All four values are captured first because setDeparture and setArrival empty the shelter
     * lists. The shelters are then restored in swapped places. Example: departure A with [a1] and
     * arrival B with [b1] become departure B with [b1] and arrival A with [a1].
     */
    fun switchArea(): MSTScheduleFilterEdit {
        val tempSelectedDeparture = selectedDepartureEdit
        val tempSelectedArrival = selectedArrivalEdit
        val tempSelectedDepartureShelter = departureEdit
        val tempSelectedArrivalShelter = arrivalEdit
        setDeparture(tempSelectedArrival)
        setArrival(tempSelectedDeparture)
        setDepartureShelters(tempSelectedArrivalShelter)
        setArrivalShelters(tempSelectedDepartureShelter)
        return this
    }

    fun setSchedule(scheduleDate: String): MSTScheduleFilterEdit {
        dateEdit = scheduleDate
        return this
    }

    /**
     * Ignores the current dateEdit and stores getTomorrowDate of the given date, so the result's
     * format is whatever that extension produces.
     */
    fun clearSchedule(departDate: String): MSTScheduleFilterEdit {
        dateEdit = departDate.getTomorrowDate()
        return this
    }

    fun setService(service: MSTConfigServices?): MSTScheduleFilterEdit {
        serviceEdit = service
        return this
    }

    fun setSortingField(sortingField: MSTConfigSortingField?): MSTScheduleFilterEdit {
        this.sortingField = sortingField
        return this
    }

    fun setDepartureTime(departureTime: MSTConfigDepartureTime?): MSTScheduleFilterEdit {
        this.departureTime = departureTime
        return this
    }

    /**
     * Counts how many of the three optional choices are set, from 0 to 3; shelters are counted
     * separately. Example: service and sorting set with no departure time gives 2.
     */
    fun filterCounter(): Int {
        var counter = if (serviceEdit != null) 1 else 0
        if (departureTime != null) counter++
        if (sortingField != null) counter++
        return counter
    }

    fun isFilterAvailable(): Boolean = filterCounter() > 0

    fun filterShelterDepartureCounter(): Int = departureEdit.size

    fun isFilterShelterDepartureAvailable(): Boolean = filterShelterDepartureCounter() > 0

    fun filterShelterArrivalCounter(): Int = arrivalEdit.size

    fun isFilterShelterArrivalAvailable(): Boolean = filterShelterArrivalCounter() > 0

    // Selected shelters take precedence; otherwise the selected area itself is used.
    fun asScheduleRequestEntity(maxPassenger: Int, rescheduleOrderId: String?): ScheduleRequestEntity {
        // page is fixed at 1 and limit at 1000, and null optional choices pass through as null
        // fields.
        return ScheduleRequestEntity(
            date = dateEdit,
            shelterDepartureId = buildList {
                // Example: departureEdit empty and selectedDepartureEdit X gives [X.code];
                // shelters [s1, s2] give [s1.code, s2.code] and ignore X; both empty or null give
                // an empty list.
                if (departureEdit.isNotEmpty()) addAll(departureEdit)
                else selectedDepartureEdit?.let { add(it) }
            }.map {
                it.code
            },
            shelterArrivalId = buildList {
                if (arrivalEdit.isNotEmpty()) addAll(arrivalEdit)
                else selectedArrivalEdit?.let { add(it) }
            }.map {
                it.code
            },
            maxPassenger = maxPassenger,
            page = 1,
            limit = 1000,
            serviceTypeId = serviceEdit?.serviceType,
            sortBy = sortingField?.key,
            departureTime = departureTime?.key,
            rescheduleOrderId = rescheduleOrderId
        )
    }

    // Formats dateEdit as "<day> <month name> <year>"; returns an empty string if it can't be parsed.
    fun getDisplayDate(): String {
        return try {
            // LocalDate.parse expects the ISO year-month-day form. A string in any other form
            // throws, and the catch below turns that into an empty string.
            val date = LocalDate.parse(dateEdit)
            val format = LocalDate.Format {
                // Padding.NONE prints single-digit days without a leading zero.
                dayOfMonth(padding = Padding.NONE)
                char(' ')
                // Month names come from the localNames(true) extension on MonthNames.
                monthName(
                    names = MonthNames.Companion.localNames(true)
                )
                char(' ')
                year()
            }
            date.format(format)
        } catch (e: Exception) {
            ""
        }
    }

    companion object {
        /**
         * Declared as an extension inside the companion, so callers need it in scope, for example
         * by importing the companion member. Each edit field maps one-to-one onto its
         * MSTScheduleFilter counterpart.
         */
        fun MSTScheduleFilterEdit.asMSTScheduleFilter(): MSTScheduleFilter {
            return MSTScheduleFilter(
                travelType = travelTypeEdit,
                selectedDeparture = selectedDepartureEdit,
                departure = departureEdit,
                selectedArrival = selectedArrivalEdit,
                arrival = arrivalEdit,
                date = dateEdit,
                service = serviceEdit,
                departureTime = departureTime,
                sortingField = sortingField
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<MSTScheduleFilterEdit> =
            object : Parcelable.Creator<MSTScheduleFilterEdit> {
                override fun createFromParcel(parcel: Parcel): MSTScheduleFilterEdit {
                    // Reads in the exact order writeToParcel writes. That order is: travel type
                    // name; flag then selected departure; count then departure shelters; flag then
                    // selected arrival; count then arrival shelters; date; then flag and value for
                    // service, departure time and sorting. A flag of 0 means null. The !! calls
                    // throw if a string is missing.
                    return MSTScheduleFilterEdit(
                        MSTTravelType.valueOf(parcel.readString()!!),
                        if (parcel.readInt() == 0) null else MSTArea.CREATOR.createFromParcel(parcel),
                        buildList {
                            // parcel.readInt() is evaluated once as the range bound, before any
                            // element is read, which matches the count written ahead of the list.
                            for (i in 0 until parcel.readInt()) {
                                add(MSTArea.CREATOR.createFromParcel(parcel))
                            }
                        },
                        if (parcel.readInt() == 0) null else MSTArea.CREATOR.createFromParcel(parcel),
                        buildList {
                            for (i in 0 until parcel.readInt()) {
                                add(MSTArea.CREATOR.createFromParcel(parcel))
                            }
                        },
                        parcel.readString()!!,
                        if (parcel.readInt() == 0) null else parcelableCreator<MSTConfigServices>().createFromParcel(
                            parcel
                        ),
                        if (parcel.readInt() == 0) null else parcelableCreator<MSTConfigDepartureTime>().createFromParcel(
                            parcel
                        ),
                        if (parcel.readInt() == 0) null else parcelableCreator<MSTConfigSortingField>().createFromParcel(
                            parcel
                        ),
                    )
                }

                override fun newArray(size: Int): Array<MSTScheduleFilterEdit?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The enum is stored by name and rebuilt with valueOf, so renaming a constant makes older
        // parcels fail to read.
        dest.writeString(travelTypeEdit.name)
        // Each nullable field is preceded by an int flag, 1 for present and 0 for null, which
        // createFromParcel checks before reading the value.
        if (selectedDepartureEdit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            selectedDepartureEdit!!.writeToParcel(dest, flags)
        }
        // The size is written before the elements so the reader knows how many MSTArea records to
        // read.
        dest.writeInt(departureEdit.size)
        departureEdit.forEach { it.writeToParcel(dest, flags) }

        if (selectedArrivalEdit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            selectedArrivalEdit!!.writeToParcel(dest, flags)
        }
        dest.writeInt(arrivalEdit.size)
        arrivalEdit.forEach { it.writeToParcel(dest, flags) }

        // dateEdit is non-null and written without a flag, matching the unconditional readString
        // on the reading side.
        dest.writeString(dateEdit)

        if (serviceEdit == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            serviceEdit?.writeToParcel(dest, flags)
        }

        if (departureTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            departureTime?.writeToParcel(dest, flags)
        }

        if (sortingField == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            sortingField?.writeToParcel(dest, flags)
        }
    }
}
