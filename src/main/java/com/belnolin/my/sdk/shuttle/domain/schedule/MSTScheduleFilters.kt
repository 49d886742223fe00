/*
 * Holds the shuttle schedule search state: a round-trip flag, a passenger count, and one
 * MSTScheduleFilter for the outbound leg and one for the return leg. Most mutators take an
 * MSTTravelType, change the matching leg in place and return this same instance, so calls can be
 * chained. Several outbound changes are copied onto the return leg so that it mirrors the outbound
 * route. The state serializes with kotlinx.serialization, is Parcelable by hand, and can be turned
 * into an edit copy or into a request entity for one leg.
 */
package com.belnolin.my.sdk.shuttle.domain.schedule


import com.belnolin.my.sdk.shuttle.domain.schedule.MSTScheduleFilter.Companion.asMSTScheduleFilterEdit

import android.os.Parcel
import android.os.Parcelable
import com.belnolin.my.sdk.foundation.utils.extension.getTodayDate
import com.belnolin.my.sdk.foundation.utils.extension.getTomorrowDate
import com.belnolin.my.sdk.shuttle.data.schedule.ScheduleRequestEntity
import com.belnolin.my.sdk.shuttle.domain.area.MSTArea
import com.belnolin.my.sdk.shuttle.domain.area.MSTAreaType
import com.belnolin.my.sdk.shuttle.domain.area.MSTTravelType
import com.belnolin.my.sdk.shuttle.domain.common.MSTConfigDepartureTime
import com.belnolin.my.sdk.shuttle.domain.common.MSTConfigServices
import com.belnolin.my.sdk.shuttle.domain.common.MSTConfigSortingField
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The properties are var and the setters below change them in place, so every holder of a
 * reference sees each change; no setter returns a copy.
 */
@Serializable
data class MSTScheduleFilters(

    @SerialName("is_round_trip")
    var isRoundTrip: Boolean,
    @SerialName("max_passenger")
    var maxPassenger: Int,
    @SerialName("depart_filter")
    var departFilter: MSTScheduleFilter,
    @SerialName("return_filter")
    var returnFilter: MSTScheduleFilter

) : Parcelable {

    companion object {

        /**
         * Reads the fields in the order writeToParcel writes them: round-trip int, passenger int,
         * outbound filter, return filter. Changing one side without the other misreads the parcel.
         * Any non-zero int becomes true.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MSTScheduleFilters> = object : Parcelable.Creator<MSTScheduleFilters> {
            override fun createFromParcel(source: Parcel): MSTScheduleFilters = MSTScheduleFilters(
                isRoundTrip = source.readInt() != 0,
                maxPassenger = source.readInt(),
                departFilter = MSTScheduleFilter.CREATOR.createFromParcel(source),
                returnFilter = MSTScheduleFilter.CREATOR.createFromParcel(source)
            )
            override fun newArray(size: Int): Array<MSTScheduleFilters?> = arrayOfNulls(size)
        }

        /**
         * Builds the starting state: single trip, one passenger, no areas or shelters chosen, no
         * service, sorting or departure time, the outbound date set to today and the return date
         * set to tomorrow. Each call creates new filter objects.
         */
        fun initScheduleFilters() = MSTScheduleFilters(
            isRoundTrip = false,
            maxPassenger = 1,
            // departure filter
            departFilter = MSTScheduleFilter(
                travelType = MSTTravelType.DEPARTURE,
                selectedDeparture = null,
                departure = emptyList(),
                selectedArrival = null,
                arrival = emptyList(),
                date = getTodayDate(),
                service = null,
                sortingField = null,
                departureTime = null
            ),
            returnFilter = MSTScheduleFilter(
                travelType = MSTTravelType.RETURN,
                selectedDeparture = null,
                departure = emptyList(),
                selectedArrival = null,
                arrival = emptyList(),
                date = getTomorrowDate(),
                service = null,
                sortingField = null,
                departureTime = null
            )
        )

        /**
         * Maps each field to its edit counterpart, and each leg through asMSTScheduleFilterEdit.
         */
        fun MSTScheduleFilters.asMSTFiltersEditData() = MSTScheduleFiltersEdit(
            isRoundTripEdit = isRoundTrip,
            maxPassengerEdit = maxPassenger,
            departFilterEdit = departFilter.asMSTScheduleFilterEdit(),
            returnFilterEdit = returnFilter.asMSTScheduleFilterEdit()
        )
    }

    /**
     * Returns the live leg object, so changing it changes this instance.
     */
    fun getFilter(travelType: MSTTravelType) = when (travelType) {
        MSTTravelType.DEPARTURE -> this.departFilter
        MSTTravelType.RETURN -> this.returnFilter
    }

    /**
     * Combines the chosen leg's own check with maxPassenger > 0. In round-trip mode the return
     * date must also be non-blank, even when the outbound leg is checked. For example, round trip,
     * outbound complete, two passengers and a return date of "" gives false.
     */
    fun isComplete(travelType: MSTTravelType): Boolean {
        if (isRoundTrip) {
            return when (travelType) {
                MSTTravelType.DEPARTURE -> this.departFilter.isComplete()
                MSTTravelType.RETURN -> this.returnFilter.isComplete()
            } && this.maxPassenger > 0 && this.returnFilter.date.isNotBlank()
        } else {
            return when (travelType) {
                MSTTravelType.DEPARTURE -> this.departFilter.isComplete()
                MSTTravelType.RETURN -> this.returnFilter.isComplete()
            } && this.maxPassenger > 0
        }
    }

    /**
     * An outbound departure also becomes the return leg's arrival, so the return trip ends where
     * the outbound began. A return-leg departure changes only the return leg. A null area is
     * passed through unchanged.
     */
    fun setDeparture(travelType: MSTTravelType, area: MSTArea?) = when (travelType) {
        MSTTravelType.DEPARTURE -> this.also {
            it.departFilter.setDeparture(area)
            it.returnFilter.setArrival(area)
        }

        MSTTravelType.RETURN -> this.also {
            it.returnFilter.setDeparture(area)
        }
    }

    /**
     * Shelter lists go only to the chosen leg and are not mirrored.
     */
    fun setDepartureShelters(travelType: MSTTravelType, area: List<MSTArea>) = when (travelType) {
        MSTTravelType.DEPARTURE -> this.also {
            it.departFilter.setDepartureShelters(area)
        }

        MSTTravelType.RETURN -> this.also {
            it.returnFilter.setDepartureShelters(area)
        }
    }

    /**
     * The reverse mirror of setDeparture: an outbound arrival also becomes the return leg's
     * departure.
     */
    fun setArrival(travelType: MSTTravelType, area: MSTArea?) = when (travelType) {
        MSTTravelType.DEPARTURE -> this.also {
            it.departFilter.setArrival(area)
            it.returnFilter.setDeparture(area)
        }

        MSTTravelType.RETURN -> this.also {
            it.returnFilter.setArrival(area)
        }
    }

    /**
     * travelType picks the leg and areaType picks its departure or arrival shelters. run with
     * this@MSTScheduleFilters throws away what the leg's add method returns and yields this
     * instance.
     */
    fun addShelter(travelType: MSTTravelType, areaType: MSTAreaType, area: MSTArea): MSTScheduleFilters =
        when (travelType) {
            MSTTravelType.DEPARTURE -> when (areaType) {
                MSTAreaType.DEPARTURE -> departFilter.addDepartureShelter(area = area).run { this@MSTScheduleFilters }
                MSTAreaType.ARRIVAL -> departFilter.addArrivalShelter(area = area).run { this@MSTScheduleFilters }
            }

            MSTTravelType.RETURN -> when (areaType) {
                MSTAreaType.DEPARTURE -> returnFilter.addDepartureShelter(area = area).run { this@MSTScheduleFilters }
                MSTAreaType.ARRIVAL -> returnFilter.addArrivalShelter(area = area).run { this@MSTScheduleFilters }
            }
        }

    /**
     * Same dispatch as addShelter, but it removes the shelter from the chosen leg's list.
     */
    fun removeShelter(travelType: MSTTravelType, areaType: MSTAreaType, area: MSTArea): MSTScheduleFilters =
        when (travelType) {
            MSTTravelType.DEPARTURE -> when (areaType) {
                MSTAreaType.DEPARTURE -> departFilter.removeDepartureShelter(area = area).run { this@MSTScheduleFilters }
                MSTAreaType.ARRIVAL -> departFilter.removeArrivalShelter(area = area).run { this@MSTScheduleFilters }
            }

            MSTTravelType.RETURN -> when (areaType) {
                MSTAreaType.DEPARTURE -> returnFilter.removeDepartureShelter(area = area).run { this@MSTScheduleFilters }
                MSTAreaType.ARRIVAL -> returnFilter.removeArrivalShelter(area = area).run { this@MSTScheduleFilters }
            }
        }

    /**
     * Like setDepartureShelters, this sets only the chosen leg's list.
     */
    fun setArrivalShelters(travelType: MSTTravelType, area: List<MSTArea>) = when (travelType) {
        MSTTravelType.DEPARTURE -> this.also {
            it.departFilter.setArrivalShelters(area)
        }

        MSTTravelType.RETURN -> this.also {
            it.returnFilter.setArrivalShelters(area)
        }
    }

    /**
     * Swapping the outbound areas also swaps the return leg's areas, which keeps the mirrored
     * route. A return swap changes only the return leg.
     */
    fun switchArea(travelType: MSTTravelType) = when (travelType) {
        MSTTravelType.DEPARTURE -> this.also {
            it.departFilter.switchArea()
            it.returnFilter.switchArea()
        }

        MSTTravelType.RETURN -> this.also {
            it.returnFilter.switchArea()
        }
    }

    /**
     * The value is stored without checks. isComplete rejects zero or negative counts.
     */
    fun setMaxPassengerSeat(value: Int) = this.apply { this.maxPassenger = value }

    /**
     * Only the flag changes. The return leg keeps whatever values it already had.
     */
    fun setRoundTripMode() = this.apply { this.isRoundTrip = true }

    /**
     * Leaving round-trip mode resets the return leg through clearSchedule and passes it the
     * outbound date.
     */
    fun setSingleTripMode() = this.apply {
        this.isRoundTrip = false
        this.returnFilter.clearSchedule(departDate = this.departFilter.date)
    }

    /**
     * The date goes only to the chosen leg. Unlike service and sorting, an outbound date is not
     * copied to the return leg.
     */
    fun setScheduleDate(travelType: MSTTravelType, scheduleDate: String) = when (travelType) {
        MSTTravelType.DEPARTURE -> this.also {
            it.departFilter.setSchedule(scheduleDate = scheduleDate)
        }

        MSTTravelType.RETURN -> this.also {
            it.returnFilter.setSchedule(scheduleDate = scheduleDate)
        }
    }

    /**
     * An outbound service is copied to the return leg. A return-leg service applies only to that
     * leg.
     */
    fun setService(travelType: MSTTravelType, service: MSTConfigServices?) = when (travelType) {
        MSTTravelType.DEPARTURE -> this.also {
            it.departFilter.setService(service = service)
            it.returnFilter.setService(service = service)
        }

        MSTTravelType.RETURN -> this.also {
            it.returnFilter.setService(service = service)
        }
    }

    /**
     * Mirrored the same way as setService.
     */
    fun setSortingField(travelType: MSTTravelType, sortingField: MSTConfigSortingField?) = when (travelType) {
        MSTTravelType.DEPARTURE -> this.also {
            it.departFilter.setSortingField(sortingField = sortingField)
            it.returnFilter.setSortingField(sortingField = sortingField)
        }

        MSTTravelType.RETURN -> this.also {
            it.returnFilter.setSortingField(sortingField = sortingField)
        }
    }

    /**
     * The departure time is not mirrored. Each leg keeps its own value.
     */
    fun setDepartureTime(travelType: MSTTravelType, departureTime: MSTConfigDepartureTime?) = when (travelType) {
        MSTTravelType.DEPARTURE -> this.also {
            it.departFilter.setDepartureTime(departureTime = departureTime)
        }

        MSTTravelType.RETURN -> this.also {
            it.returnFilter.setDepartureTime(departureTime = departureTime)
        }
    }

    /**
     * Builds the request from one leg. The shared passenger count and the optional reschedule
     * order id are passed to that leg's converter.
     */
    fun asScheduleRequestEntity(travelType: MSTTravelType, rescheduleOrderId: String?): ScheduleRequestEntity =
        when (travelType) {
            MSTTravelType.DEPARTURE -> departFilter.asScheduleRequestEntity(
                maxPassenger = maxPassenger,
                rescheduleOrderId = rescheduleOrderId
            )

            MSTTravelType.RETURN -> returnFilter.asScheduleRequestEntity(
                maxPassenger = maxPassenger,
                rescheduleOrderId = rescheduleOrderId
            )
        }

    override fun describeContents() = 0

    /**
     * The Boolean is written as 1 or 0. The field order here must match CREATOR.createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isRoundTrip) 1 else 0)
        dest.writeInt(maxPassenger)
        departFilter.writeToParcel(dest, flags)
        returnFilter.writeToParcel(dest, flags)
    }
}
