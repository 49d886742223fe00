/*
 * Holds the editable state of a shuttle schedule search: a round-trip flag, a passenger count, and
 * one filter for the outbound leg and one for the return leg. Callers pick a leg with
 * MSTTravelType, and each mutator routes the change to that leg's MSTScheduleFilterEdit. Several
 * edits to the outbound leg are copied onto the return leg, with departure and arrival swapped for
 * areas. The leg calls' results are never assigned back, so every edit works by mutating the leg
 * objects in place and returns this for chaining. The state is read back through isComplete,
 * turned per leg into a ScheduleRequestEntity, or turned whole into MSTScheduleFilters.
 */
package com.belnolin.my.sdk.shuttle.domain.schedule


import android.os.Parcelable
import com.belnolin.my.sdk.shuttle.data.schedule.ScheduleRequestEntity
import com.belnolin.my.sdk.shuttle.domain.area.MSTArea
import com.belnolin.my.sdk.shuttle.domain.area.MSTAreaType
import com.belnolin.my.sdk.shuttle.domain.area.MSTTravelType
import com.belnolin.my.sdk.shuttle.domain.common.MSTConfigDepartureTime
import com.belnolin.my.sdk.shuttle.domain.common.MSTConfigServices
import com.belnolin.my.sdk.shuttle.domain.common.MSTConfigSortingField
import com.belnolin.my.sdk.shuttle.domain.schedule.MSTScheduleFilterEdit.Companion.asMSTScheduleFilter
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All fields are var and are parcelled and serialized under snake_case keys, so renaming a
 * SerialName changes the stored and sent format.
 */
@Parcelize
@Serializable
data class MSTScheduleFiltersEdit(
        @SerialName("is_round_trip_edit")
        var isRoundTripEdit: Boolean,
        @SerialName("max_passenger_edit")
        var maxPassengerEdit: Int,
        @SerialName("depart_filter_edit")
        var departFilterEdit: MSTScheduleFilterEdit,
        @SerialName("return_filter_edit")
        var returnFilterEdit: MSTScheduleFilterEdit,
) : Parcelable {

    /**
     * Returns the live leg object rather than a copy, so changes made through it show up in this
     * object.
     */
    fun getFilter(
            travelType: MSTTravelType,
    ): MSTScheduleFilterEdit {
        return when (travelType) {
            MSTTravelType.DEPARTURE -> departFilterEdit
            MSTTravelType.RETURN -> returnFilterEdit
        }
    }

    /**
     * A leg counts as complete only if its own filter is complete and the passenger count is above
     * zero. In round-trip mode the return date must also be non-blank, even when only the outbound
     * leg is checked. For example, round trip with a complete outbound leg, 2 passengers and a
     * return dateEdit of "" gives false.
     */
    fun isComplete(
            travelType: MSTTravelType,
    ): Boolean {
        if (isRoundTripEdit) {
            return when (travelType) {
                MSTTravelType.DEPARTURE -> departFilterEdit.isComplete()
                MSTTravelType.RETURN -> returnFilterEdit.isComplete()
            } && maxPassengerEdit > 0 && returnFilterEdit.dateEdit.isNotBlank()
        } else {
            return when (travelType) {
                MSTTravelType.DEPARTURE -> departFilterEdit.isComplete()
                MSTTravelType.RETURN -> returnFilterEdit.isComplete()
            } && maxPassengerEdit > 0
        }
    }

    /**
     * Choosing the outbound origin also sets the return leg's arrival, so the return trip ends
     * where the outbound trip began. A RETURN edit touches only the return leg. A null area is
     * passed through unchanged.
     */
    fun setDeparture(
            travelType: MSTTravelType,
            area: MSTArea?,
    ) = apply {
        when (travelType) {
            MSTTravelType.DEPARTURE -> {
                departFilterEdit.setDeparture(area)
                returnFilterEdit.setArrival(area)
            }
            MSTTravelType.RETURN -> {
                returnFilterEdit.setDeparture(area)
            }
        }
    }

    /**
     * Unlike setDeparture, shelter lists are not copied across legs. Each leg keeps its own.
     */
    fun setDepartureShelters(
            travelType: MSTTravelType,
            area: List<MSTArea>,
    ) = apply {
        when (travelType) {
            MSTTravelType.DEPARTURE -> {
                departFilterEdit.setDepartureShelters(area)
            }
            MSTTravelType.RETURN -> {
                returnFilterEdit.setDepartureShelters(area)
            }
        }
    }

    /**
     * The outbound destination becomes the return leg's origin, which mirrors setDeparture.
     */
    fun setArrival(
            travelType: MSTTravelType,
            area: MSTArea?,
    ) = apply {
        when (travelType) {
            MSTTravelType.DEPARTURE -> {
                departFilterEdit.setArrival(area)
                returnFilterEdit.setDeparture(area)
            }
            MSTTravelType.RETURN -> {
                returnFilterEdit.setArrival(area)
            }
        }
    }

    /**
     * Two-level dispatch: travelType picks the leg and areaType picks which end of that leg gets
     * the shelter. Nothing is copied to the other leg.
     */
    fun addShelter(
            travelType: MSTTravelType,
            areaType: MSTAreaType,
            area: MSTArea,
    ) = apply {
        when (travelType) {
            MSTTravelType.DEPARTURE -> {
                when (areaType) {
                    MSTAreaType.DEPARTURE -> departFilterEdit.addDepartureShelter(area)
                    MSTAreaType.ARRIVAL -> departFilterEdit.addArrivalShelter(area)
                }
            }
            MSTTravelType.RETURN -> {
                when (areaType) {
                    MSTAreaType.DEPARTURE -> returnFilterEdit.addDepartureShelter(area)
                    MSTAreaType.ARRIVAL -> returnFilterEdit.addArrivalShelter(area)
                }
            }
        }
    }

    fun removeShelter(
            travelType: MSTTravelType,
            areaType: MSTAreaType,
            area: MSTArea,
    ) = apply {
        when (travelType) {
            MSTTravelType.DEPARTURE -> {
                when (areaType) {
                    MSTAreaType.DEPARTURE -> departFilterEdit.removeDepartureShelter(area)
                    MSTAreaType.ARRIVAL -> departFilterEdit.removeArrivalShelter(area)
                }
            }
            MSTTravelType.RETURN -> {
                when (areaType) {
                    MSTAreaType.DEPARTURE -> returnFilterEdit.removeDepartureShelter(area)
                    MSTAreaType.ARRIVAL -> returnFilterEdit.removeArrivalShelter(area)
                }
            }
        }
    }

    fun setArrivalShelters(
            travelType: MSTTravelType,
            area: List<MSTArea>,
    ) = apply {
        when (travelType) {
            MSTTravelType.DEPARTURE -> {
                departFilterEdit.setArrivalShelters(area)
            }
            MSTTravelType.RETURN -> {
                returnFilterEdit.setArrivalShelters(area)
            }
        }
    }

    /**
     * Swapping the outbound leg also swaps the return leg, which keeps the two legs mirrored after
     * setDeparture and setArrival. A RETURN swap affects only the return leg and can break that
     * mirroring.
     */
    fun switchArea(
            travelType: MSTTravelType,
    ) = apply {
        when (travelType) {
            MSTTravelType.DEPARTURE -> {
                departFilterEdit.switchArea()
                returnFilterEdit.switchArea()
            }
            MSTTravelType.RETURN -> {
                returnFilterEdit.switchArea()
            }
        }

    }

    /**
     * Stored without any check. isComplete treats any value of zero or below as incomplete.
     */
    fun setMaxPassengerSeat(
            value: Int
    ) = apply {
        this.maxPassengerEdit = value
    }

    /**
     * The return leg is left as it is, so any earlier return date or areas stay in place.
     */
    fun setRoundTripMode() = apply {
        this.isRoundTripEdit = true
    }

    fun setSingleTripMode() = apply {
        this.isRoundTripEdit = false
        // Leaving round-trip mode resets the return leg's schedule and hands it the outbound date.
        // The outbound leg is not changed.
        this.returnFilterEdit.clearSchedule(departFilterEdit.dateEdit)
    }

    fun setScheduleDate(
            travelType: MSTTravelType,
            scheduleDate: String,
    ) = apply {
        when (travelType) {
            MSTTravelType.DEPARTURE -> {
                this.departFilterEdit.setSchedule(scheduleDate)
            }
            MSTTravelType.RETURN -> {
                this.returnFilterEdit.setSchedule(scheduleDate)
            }
        }
    }

    /**
     * Service and sorting choices on the outbound leg are copied unchanged to the return leg, with
     * no swap. A RETURN edit does not flow back to the outbound leg.
     */
    fun setService(
            travelType: MSTTravelType,
            service: MSTConfigServices?,
    ) = apply {
        when (travelType) {
            MSTTravelType.DEPARTURE -> {
                departFilterEdit.setService(service)
                returnFilterEdit.setService(service)
            }
            MSTTravelType.RETURN -> {
                returnFilterEdit.setService(service)
            }
        }
    }

    fun setSortingField(
            travelType: MSTTravelType,
            sortingField: MSTConfigSortingField?,
    ) = apply {
        when (travelType) {
            MSTTravelType.DEPARTURE -> {
                departFilterEdit.setSortingField(sortingField)
                returnFilterEdit.setSortingField(sortingField)
            }
            MSTTravelType.RETURN -> {
                returnFilterEdit.setSortingField(sortingField)
            }
        }
    }

    /**
     * Departure time is not copied across, because each leg has its own time of day.
     */
    fun setDepartureTime(
            travelType: MSTTravelType,
            departureTime: MSTConfigDepartureTime?,
    ) = apply {
        when (travelType) {
            MSTTravelType.DEPARTURE -> {
                departFilterEdit.setDepartureTime(departureTime)
            }
            MSTTravelType.RETURN -> {
                returnFilterEdit.setDepartureTime(departureTime)
            }
        }
    }

    /**
     * Both legs build their request with the shared passenger count. rescheduleOrderId is passed
     * through as given and may be null.
     */
    fun asScheduleRequestEntity(
            travelType: MSTTravelType,
            rescheduleOrderId: String?,
    ): ScheduleRequestEntity {
        when (travelType) {
            MSTTravelType.DEPARTURE -> {
                return departFilterEdit.asScheduleRequestEntity(
                        maxPassenger = this.maxPassengerEdit,
                        rescheduleOrderId
                )
            }
            MSTTravelType.RETURN -> {
                return returnFilterEdit.asScheduleRequestEntity(
                        maxPassenger = this.maxPassengerEdit,
                        rescheduleOrderId
                )
            }
        }
    }

    companion object {
        /**
         * The initial state is single trip with 0 passengers. Both legs start with no areas, empty
         * shelter lists and a blank date, and each is tagged with its own travel type. isComplete
         * therefore returns false until the filters, the passenger count and any required dates
         * are filled in.
         */
        fun initScheduleFiltersEdit(): MSTScheduleFiltersEdit {
            return MSTScheduleFiltersEdit(
                    isRoundTripEdit = false,
                    maxPassengerEdit = 0,
                    departFilterEdit = MSTScheduleFilterEdit(
                            MSTTravelType.DEPARTURE,
                            null,
                            emptyList(),
                            null,
                            emptyList(),
                            "",
                            null,
                            null,
                            null
                    ),
                    returnFilterEdit = MSTScheduleFilterEdit(
                            MSTTravelType.RETURN,
                            null,
                            emptyList(),
                            null,
                            emptyList(),
                            "",
                            null,
                            null,
                            null
                    ),
            )
        }

        /**
         * This extension is declared in the companion, so callers need it imported or in scope.
         * Each leg is converted through MSTScheduleFilterEdit's companion asMSTScheduleFilter, and
         * the round-trip flag and passenger count are copied as they stand.
         */
        fun MSTScheduleFiltersEdit.asMSTScheduleFilters(): MSTScheduleFilters {
            return MSTScheduleFilters(
                    isRoundTrip = this.isRoundTripEdit,
                    maxPassenger = this.maxPassengerEdit,
                    departFilter = this.departFilterEdit.let { it.asMSTScheduleFilter() },
                    returnFilter = this.returnFilterEdit.let { it.asMSTScheduleFilter() },
            )
        }
    }

}
