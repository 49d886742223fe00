/*
 * Builds the session request entity for an order from a domain MSTSession. The departure and
 * return legs are built the same way: the trip with the matching travel type supplies the service
 * id and reschedule data, and each passenger from takePassengers contributes its seat for that
 * travel type. Only the departure leg is always sent; the return leg is attached under the
 * round-trip check below.
 */
package com.belnolin.my.sdk.shuttle.data.order.datasource.remote.mapper

import com.belnolin.my.sdk.foundation.utils.extension.orZero
import com.belnolin.my.sdk.shuttle.data.order.SessionRequestEntity
import com.belnolin.my.sdk.shuttle.domain.area.MSTTravelType
import com.belnolin.my.sdk.shuttle.domain.order.MSTSession

@Suppress("ComplexCondition", "ComplexMethod")
internal fun MSTSession.asSessionEntity(): SessionRequestEntity {
    val returnTrip = SessionRequestEntity.TripEntity(
        serviceId = trip.find { it.travelType == MSTTravelType.RETURN }?.serviceId,
        seatAssigned = takePassengers().map {
            it.seatAssigned.find { seatAssignedSub ->
                seatAssignedSub.travelType == MSTTravelType.RETURN
            }?.run {
                SessionRequestEntity.SeatAssignedEntity(
                    passenger = number,
                    vesselSeat = seat,
                    price = price
                )
            }
        },
        reschedule = trip.find { it.travelType == MSTTravelType.RETURN }?.reschedule?.let {
            SessionRequestEntity.RescheduleEntity(it.isReschedule, it.rescheduledOrderId)
        }
    )
    val departureTrip = SessionRequestEntity.TripEntity(
        serviceId = trip.find { it.travelType == MSTTravelType.DEPARTURE }?.serviceId,
        seatAssigned = takePassengers().map {
            it.seatAssigned.find { seatAssignedSub ->
                seatAssignedSub.travelType == MSTTravelType.DEPARTURE
            }?.run {
                SessionRequestEntity.SeatAssignedEntity(
                    passenger = number,
                    vesselSeat = seat,
                    price = price
                )
            }
        },
        reschedule = trip.find { it.travelType == MSTTravelType.DEPARTURE }?.reschedule?.let {
            SessionRequestEntity.RescheduleEntity(it.isReschedule, it.rescheduledOrderId)
        }
    )

    return SessionRequestEntity(
        isRoundTrip = isRoundTrip,
        tripDepart = departureTrip,
        tripReturn = returnTrip.takeIf {
            isRoundTrip == true && !it.serviceId.orEmpty().isBlank() && it.seatAssigned.orEmpty()
                .any { seat -> seat?.vesselSeat.orZero() > 0 }
        },
        passengerDetail = takePassengers().map {
            SessionRequestEntity.PassengerDetailEntity(
                passenger = it.number,
                name = it.name,
                salutation = it.salutation
            )
        },
        totalPassenger = totalPassenger,
        customerPhone = customer.phone,
        customerEmail = customer.email,
        customerName = customer.name
    )
}
