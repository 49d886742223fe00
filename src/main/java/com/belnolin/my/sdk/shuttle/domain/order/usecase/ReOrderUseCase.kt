/*
 * Prepares the app to book a past order again by copying that order's details into the shared
 * schedule filters and booking session. The class first loads the config, then clears the stored
 * filters, session and pre-payment, and only then fetches the order detail, so a failed detail
 * fetch still leaves that state cleared. The order detail drives the trip mode, passenger count,
 * dates, shelters and services for one or two legs. The filled filters and session are written
 * back through their use cases, and the order id is returned on success.
 */
package com.belnolin.my.sdk.shuttle.domain.order.usecase

import com.belnolin.my.sdk.foundation.domain.common.MFDFlow
import com.belnolin.my.sdk.foundation.utils.component.MFDBaseUseCase
import com.belnolin.my.sdk.foundation.utils.extension.orZero
import com.belnolin.my.sdk.shuttle.data.area.datasource.remote.mapper.findByCode
import com.belnolin.my.sdk.shuttle.domain.area.MSTArea
import com.belnolin.my.sdk.shuttle.domain.area.MSTAreaCategory
import com.belnolin.my.sdk.shuttle.domain.area.MSTSearchArea
import com.belnolin.my.sdk.shuttle.domain.area.MSTTravelType
import com.belnolin.my.sdk.shuttle.domain.area.repository.AreaRepository
import com.belnolin.my.sdk.shuttle.domain.common.MSTConfig
import com.belnolin.my.sdk.shuttle.domain.common.usecase.GetConfigUseCase
import com.belnolin.my.sdk.shuttle.domain.order.MSTOrderDetail
import com.belnolin.my.sdk.shuttle.domain.order.MSTSession
import com.belnolin.my.sdk.shuttle.domain.order.usecase.session.ClearSessionUseCase
import com.belnolin.my.sdk.shuttle.domain.order.usecase.session.GetSessionUseCase
import com.belnolin.my.sdk.shuttle.domain.order.usecase.session.UpdateSessionUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.MSTScheduleFilters
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.ClearAllFiltersUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.GetScheduleFiltersUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.SetScheduleFiltersUseCase
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.format.DateTimeComponents
import kotlinx.datetime.format.char
import kotlinx.datetime.format.format

class ReOrderUseCase(
    private val getConfigUseCase: GetConfigUseCase,
    private val clearSessionUseCase: ClearSessionUseCase,
    private val clearAllFiltersUseCase: ClearAllFiltersUseCase,
    private val clearPrePaymentUseCase: ClearPrePaymentUseCase,
    private val getOrderDetailUseCase: GetOrderDetailUseCase,
    private val getScheduleFiltersUseCase: GetScheduleFiltersUseCase,
    private val setScheduleFiltersUseCase: SetScheduleFiltersUseCase,
    private val getSessionUseCase: GetSessionUseCase,
    private val updateSessionUseCase: UpdateSessionUseCase,
    private val areaRepository: AreaRepository
) : MFDBaseUseCase() {

    /**
     * Returns an error flow as soon as the config or the order detail cannot be loaded; otherwise
     * it mutates and saves the filters and session and succeeds with the same id it was given. The
     * segmentReference value is stored in the session's gender field.
     */
    suspend operator fun invoke(id: Long, segmentReference: String): MFDFlow<Long> {

        // get config
        val configFlag = getConfigUseCase()
        if(configFlag.isError) {
            return MFDFlow.error(configFlag.error)
        }
        // A non-error config result is taken to carry an MSTConfig; it is needed later to resolve
        // each leg's service by type.
        val config: MSTConfig = configFlag.data as MSTConfig

        // clear filters, session and pre-payment
        clearAllFiltersUseCase()
        clearSessionUseCase()
        clearPrePaymentUseCase()

        // get history detail
        val orderDetailFlag = getOrderDetailUseCase.invoke(orderId = id, onDetail = {})
        // No filter or session data is written beyond the clearing above when this returns early.
        if(orderDetailFlag.isError) {
            return MFDFlow.error(orderDetailFlag.error)
        }
        val orderDetail: MSTOrderDetail = orderDetailFlag.data as MSTOrderDetail
        // An empty list comes back when the area search fails, which makes every code lookup below
        // fall back to a built shelter area.
        val areas = getAreas()

        // set filter
        val filters = getScheduleFiltersUseCase() as MSTScheduleFilters
        if(orderDetail.isEligibleForRoundTripReorder()) {
            filters.setRoundTripMode()
        } else {
            filters.setSingleTripMode()
        }
        // The seat limit copies the old order's total passenger count.
        filters.setMaxPassengerSeat(orderDetail.summary.totalPassenger)
        filters.departFilter.let {
            it.travelType = MSTTravelType.DEPARTURE
            // use the original date unless it is already in the past
            it.date = try {
                val todayDate = getTodayDate()
                // A time shorter than ten characters throws here, and the catch leaves the date
                // empty.
                val departureDate = orderDetail.departure.time.substring(0, 10)
                if(departureDate.replace("-", "").toIntOrNull().orZero() >= todayDate.replace("-", "").toIntOrNull().orZero()) departureDate else todayDate
            } catch (e: Exception) {
                ""
            }
            // The shelter is matched by code in the fetched areas; if none matches, a
            // shelter-category area at level "pool" is built from the order's own shelter code,
            // name and address, with no children.
            it.selectedDeparture = areas.findByCode(orderDetail.departure.shelter.code)
                ?: MSTArea(
                    id = orderDetail.departure.shelter.code,
                    type = MSTAreaCategory.SHELTER,
                    code = orderDetail.departure.shelter.code,
                    level = "pool",
                    name = orderDetail.departure.shelter.name,
                    description = orderDetail.departure.shelter.address,
                    listOf()
                )
            // Only the selected departure and arrival carry the choice; the candidate lists start
            // empty.
            it.departure = listOf()
            it.selectedArrival = areas.findByCode(orderDetail.arrival.shelter.code)
                ?: MSTArea(
                    id = orderDetail.arrival.shelter.code,
                    type = MSTAreaCategory.SHELTER,
                    code = orderDetail.arrival.shelter.code,
                    level = "pool",
                    name = orderDetail.arrival.shelter.name,
                    description = orderDetail.arrival.shelter.address,
                    listOf()
                )
            it.arrival = listOf()
            // The service is resolved from the config by the order's service type, not by its id.
            it.service = config.findService(orderDetail.service.type)
        }
        if(orderDetail.isEligibleForRoundTripReorder()) {
            // The return leg is filled only when the order is eligible and also has a related
            // order; its shelters are always built from the related order's data without an area
            // lookup.
            if(orderDetail.relatedOrder != null) {
                filters.returnFilter.let {
                    it.travelType = MSTTravelType.RETURN
                    it.date = try {
                        val todayDate = getTodayDate()
                        val returnDate = orderDetail.relatedOrder!!.departure.time.substring(0, 10)
                        // Same rule as the departure: a return date earlier than today is replaced
                        // by today, and an equal date is kept.
                        if(returnDate.replace("-", "").toIntOrNull().orZero() < todayDate.replace("-", "").toIntOrNull().orZero()) todayDate else returnDate
                    } catch (e: Exception) {
                        ""
                    }
                    it.selectedDeparture = MSTArea(
                        id = orderDetail.relatedOrder!!.departure.shelter.code,
                        type = MSTAreaCategory.SHELTER,
                        code = orderDetail.relatedOrder!!.departure.shelter.code,
                        level = "pool",
                        name = orderDetail.relatedOrder!!.departure.shelter.name,
                        description = orderDetail.relatedOrder!!.departure.shelter.address,
                        listOf()
                    )
                    it.departure = listOf()
                    it.selectedArrival = MSTArea(
                        id = orderDetail.relatedOrder!!.arrival.shelter.code,
                        type = MSTAreaCategory.SHELTER,
                        code = orderDetail.relatedOrder!!.arrival.shelter.code,
                        level = "pool",
                        name = orderDetail.relatedOrder!!.arrival.shelter.name,
                        description = orderDetail.relatedOrder!!.arrival.shelter.address,
                        listOf()
                    )
                    it.arrival = listOf()
                    it.service = config.findService(orderDetail.relatedOrder!!.service.type)
                }
            }
        }
        // The filters are saved before the session is read, so both hold data from the same order.
        setScheduleFiltersUseCase.invoke(filters)

        // set session
        val session = getSessionUseCase() as MSTSession
        // Round-trip mode follows eligibility alone, so it is set even when no related order
        // supplies a second trip service.
        session.setRoundTripMode(orderDetail.isEligibleForRoundTripReorder())
        session.setMaxPassenger(orderDetail.summary.totalPassenger)
        session.setCustomerDetail(
            username = orderDetail.customer.name,
            email = orderDetail.customer.email,
            phone = orderDetail.customer.phone,
            gender = (segmentReference)
        )
        // Each past passenger's salutation and name are placed at that passenger's own number.
        orderDetail.passengers.forEach {
            session.setPassengerDetailByPassengerNumber(
                passengerNumber = it.passenger,
                salutation = it.salutation,
                name = it.name
            )
        }
        // Clearing reschedule marks this session as a new booking rather than a reschedule.
        session.reschedule = null
        // The first leg's trip service uses the order's travel type and service id; the related
        // order's leg is added the same way below.
        session.setTripService(travelType = orderDetail.travelType, serviceId = orderDetail.service.id)
        if(orderDetail.isEligibleForRoundTripReorder()) {
            if(orderDetail.relatedOrder != null) {
                session.setTripService(travelType = orderDetail.relatedOrder!!.travelType, serviceId = orderDetail.relatedOrder!!.service.id)
            }
        }
        updateSessionUseCase.invoke(session)

        return MFDFlow.success(id
        )
    }

    /**
     * Formats the current local date in the system time zone as year, month and day separated by
     * dashes; any formatting failure yields an empty string, which the date comparisons above read
     * as zero.
     */
    fun getTodayDate(): String {
        return try {
            val time = Clock.System.now()
                .toLocalDateTime(TimeZone.currentSystemDefault())
            DateTimeComponents.Format {
                year()
                char('-')
                monthNumber()
                char('-')
                dayOfMonth()
            }.format {
                setDateTime(time)
            }
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Requests the search areas with no name, code or level filter and unwraps the list from a
     * successful result.
     */
    suspend fun getAreas(): List<MSTArea> {
        val returnData = areaRepository.getSearchArea(name = null, code = null, level = null)
        return if(returnData.isSuccess) {
            (returnData.data as MSTSearchArea).data
        } else {
            listOf()
        }
    }

}
