/*
 * Prepares booking state so an existing shuttle order can be rebooked. It loads config, clears
 * earlier filters, session and pre-payment state, then fetches the order detail. From that detail
 * it writes single-trip schedule filters and a session prefilled with customer, passengers and
 * service, flagged as a reschedule of the order. It returns the order id, or the error from the
 * config or order-detail fetch, which are the only early exits.
 */
package com.belnolin.my.sdk.shuttle.domain.order.usecase

import com.belnolin.my.sdk.foundation.domain.common.MFDFlow
import com.belnolin.my.sdk.foundation.utils.component.MFDBaseUseCase
import com.belnolin.my.sdk.foundation.utils.multiplatform.commonLog
import com.belnolin.my.sdk.shuttle.data.area.datasource.remote.mapper.findByCode
import com.belnolin.my.sdk.shuttle.domain.area.MSTArea
import com.belnolin.my.sdk.shuttle.domain.area.MSTAreaCategory
import com.belnolin.my.sdk.shuttle.domain.area.MSTTravelType
import com.belnolin.my.sdk.shuttle.domain.area.repository.AreaRepository
import com.belnolin.my.sdk.shuttle.domain.common.usecase.GetConfigUseCase
import com.belnolin.my.sdk.shuttle.domain.order.MSTSession
import com.belnolin.my.sdk.shuttle.domain.order.usecase.session.ClearSessionUseCase
import com.belnolin.my.sdk.shuttle.domain.order.usecase.session.GetSessionUseCase
import com.belnolin.my.sdk.shuttle.domain.order.usecase.session.UpdateSessionUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.ClearAllFiltersUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.GetScheduleFiltersUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.SetScheduleFiltersUseCase

class RescheduleOrderUseCase(
    private val getConfigUseCase: GetConfigUseCase,
    private val clearSessionUseCase: ClearSessionUseCase,
    private val clearAllFiltersUseCase: ClearAllFiltersUseCase,
    private val clearPrePaymentUseCase: ClearPrePaymentUseCase,
    private val getOrderDetailUseCase: GetOrderDetailUseCase,
    private val getScheduleFiltersUseCase: GetScheduleFiltersUseCase,
    private val setScheduleFiltersUseCase: SetScheduleFiltersUseCase,
    private val getSessionUseCase: GetSessionUseCase,
    private val updateSessionUseCase: UpdateSessionUseCase,
    private val areaRepository: AreaRepository,
) : MFDBaseUseCase() {

    suspend operator fun invoke(
        orderId: Long
    ): MFDFlow<Long> {

        val configFlow = getConfigUseCase()
        if (configFlow.isError)
            return MFDFlow.error(configFlow.error)

        val config = configFlow.data

        // These resets run after config loads but before the order is fetched, so a failed order
        // fetch still leaves filters, session and pre-payment cleared.
        clearAllFiltersUseCase()
        clearSessionUseCase()
        clearPrePaymentUseCase()

        val orderDetailFlow = getOrderDetailUseCase(orderId) {}
        if (orderDetailFlow.isError)
            return MFDFlow.error(orderDetailFlow.error)

        val orderDetail = orderDetailFlow.data

        // A failed area search yields an empty list here, so every findByCode below misses and the
        // fallback areas are used.
        val areas = getAreas()

        val filters = getScheduleFiltersUseCase()
        filters.setSingleTripMode()
        // The seat limit equals the order's passenger total, so the new trip books the same number
        // of seats.
        filters.setMaxPassengerSeat(orderDetail.summary.totalPassenger)
        filters.departFilter.apply {
            travelType = MSTTravelType.DEPARTURE
            setSchedule(
                try {
                    // Keeps only the first ten characters of the departure time; a shorter string
                    // makes substring throw, and the schedule is then set to an empty value.
                    orderDetail.departure.time.substring(startIndex = 0, endIndex = 10)
                } catch (_: Exception) {
                    ""
                }
            )
            setDeparture(
                areas.findByCode(orderDetail.departure.shelter.code) ?: MSTArea(
                    id = orderDetail.departure.shelter.code,
                    type = MSTAreaCategory.SHELTER,
                    code = orderDetail.departure.shelter.code,
                    level = "pool",
                    name = orderDetail.departure.shelter.name,
                    description = orderDetail.departure.shelter.address,
                    shelter = emptyList()
                )
            )
            // Shelter lists are reset to empty rather than carried over from earlier filters.
            setDepartureShelters(emptyList())
            setArrival(
                areas.findByCode(orderDetail.arrival.shelter.code) ?: MSTArea(
                    id = orderDetail.arrival.shelter.code,
                    type = MSTAreaCategory.SHELTER,
                    code = orderDetail.arrival.shelter.code,
                    level = "pool",
                    name = orderDetail.arrival.shelter.name,
                    description = orderDetail.arrival.shelter.address,
                    shelter = emptyList()
                )
            )
            setArrivalShelters(emptyList())
            // The service is resolved from config by the order's service type.
            setService(config.findService(orderDetail.service.type))
        }
        setScheduleFiltersUseCase(filters)


        commonLog("KONI1", orderDetail.toString())
        commonLog("KONI2", config.toString())
        commonLog("KONI3", config.findService(orderDetail.service.type).toString())

        val session = getSessionUseCase()
        session.setMaxPassenger(orderDetail.summary.totalPassenger)
        // Name, email and phone come from the order, while gender keeps whatever the session
        // already holds.
        session.setCustomerDetail(
            orderDetail.customer.name,
            orderDetail.customer.email,
            orderDetail.customer.phone,
            session.customer.gender
        )

        // Each passenger's salutation and name are written to the slot matching its passenger
        // number.
        for (item in orderDetail.passengers) {
            session.setPassengerDetailByPassengerNumber(
                passengerNumber = item.passenger,
                salutation = item.salutation,
                name = item.name
            )
        }
        // Marks the session as a reschedule and stores the original order id as a string.
        session.reschedule = MSTSession.MSTSessionReschedule(
            isReschedule = true,
            rescheduledOrderId = orderId.toString()
        )
        session.setTripService(
            orderDetail.travelType,
            orderDetail.service.id
        )
        // Saved only after every session field is set, so the stored session holds the complete
        // prefill.
        updateSessionUseCase(session)

        return MFDFlow.success(orderId)
    }

    /**
     * Searches with every criterion null and turns a failure into an empty list, so a failed area
     * lookup never stops the reschedule.
     */
    private suspend fun getAreas(): List<MSTArea> {
        val areasFlow = areaRepository.getSearchArea(name = null, code = null, level = null)
        return if (areasFlow.isSuccess)
            areasFlow.data.data
        else
            emptyList()
    }

}
