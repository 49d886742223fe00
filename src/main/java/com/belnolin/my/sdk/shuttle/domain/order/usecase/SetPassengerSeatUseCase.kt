/*
 * Updates the stored session with the seat choices for one travel type. It loads the session and
 * fetches seat prices from the schedule detail of that type's service. It then rewrites each
 * passenger's seat assignments of that type from a JSON string, sorts passengers by number and
 * saves the session. A price given in the JSON replaces the schedule price.
 */
package com.belnolin.my.sdk.shuttle.domain.order.usecase

import com.belnolin.my.sdk.foundation.utils.extension.orZero
import com.belnolin.my.sdk.shuttle.domain.area.MSTTravelType
import com.belnolin.my.sdk.shuttle.domain.order.MSTSeatAssigned
import com.belnolin.my.sdk.shuttle.domain.order.MSTSeatAssignedResponse
import com.belnolin.my.sdk.shuttle.domain.order.MSTSession
import com.belnolin.my.sdk.shuttle.domain.order.usecase.session.GetSessionUseCase
import com.belnolin.my.sdk.shuttle.domain.order.usecase.session.UpdateSessionUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.MSTPriceSeat
import com.belnolin.my.sdk.shuttle.domain.schedule.MSTScheduleDetail
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.GetScheduleDetailDataUseCase
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseUseCase

import kotlinx.serialization.json.Json

class SetPassengerSeatUseCase(
    private val getSessionUseCase: GetSessionUseCase,
    private val updateSessionUseCase: UpdateSessionUseCase,
    private val getScheduleDetailDataUseCase: GetScheduleDetailDataUseCase
) : MSTBaseUseCase() {
    suspend operator fun invoke(type: MSTTravelType, seatAssignedJson: String) {
        val session = getSessionUseCase()
        val seatPriceList = getSeatPriceList(type, session)
        // Each passenger's seatAssigned is replaced in place, so the sorted list holds the same
        // objects, now changed.
        val passengers = session.takePassengers().map { passenger ->
            passenger.seatAssigned = rearrangeSeatAssigned(passenger, type, seatAssignedJson, seatPriceList)
            passenger
        }.sortedBy {
            it.number
        }

        // The passengers must be set on the session before updateSessionUseCase saves it, or the
        // new seats are not saved.
        session.updatePassengers(passengers)
        updateSessionUseCase(session)
    }

    private fun rearrangeSeatAssigned(
        passenger: MSTSession.MSTSessionPassenger,
        type: MSTTravelType,
        seatAssignedJson: String,
        seatPriceList: List<MSTPriceSeat>
    ): List<MSTSession.MSTSessionSeatAssigned> {
        return passenger.seatAssigned.map { seatAssigned ->
            if (seatAssigned.travelType == type) {
                // The schedule price is looked up by the seat held before the change. If the seat
                // is not listed, the price is zero.
                val seatPrice = seatPriceList.find { it.seatNumber == seatAssigned.seat }
                var price = seatPrice?.price.orZero()

                // The JSON is decoded again for each matching seat assignment, and the first entry
                // for this passenger is used. With no entry, the seat and price stay as they were.
                // Example: old seat 4 priced 50000, entry with vesselSeat 7 and no seatPrice gives
                // seat 7 priced 50000.
                decodeSeatAssigned(seatAssignedJson).find {
                    it.passenger == passenger.number
                }?.let { seatAssign ->
                    seatAssigned.seat = seatAssign.vesselSeat.orZero()
                    price = seatAssign.seatPrice ?: price
                    seatAssigned.price = price
                }
            }
            seatAssigned
        }
    }

    // Returns an empty list when the JSON cannot be parsed
    private fun decodeSeatAssigned(seatAssignedJson: String): List<MSTSeatAssigned> {
        return try {
            // Unknown keys and lenient syntax are accepted, so extra fields in the JSON do not
            // make decoding fail.
            val json = Json {
                explicitNulls = false
                prettyPrint = true
                isLenient = true
                ignoreUnknownKeys = true
            }
            json.decodeFromString<MSTSeatAssignedResponse>(seatAssignedJson).seatAssigned?.filterNotNull().orEmpty()
        } catch (e: Exception) {
            emptyList()
        }
    }

    private suspend fun getSeatPriceList(type: MSTTravelType, session: MSTSession): List<MSTPriceSeat> {
        val priceList = arrayListOf<MSTPriceSeat>()
        // With no service for this travel type, no schedule is fetched and the list stays empty.
        val serviceId = session.takeService(type)?.serviceId ?: return priceList

        val scheduleDetailData = getScheduleDetailDataUseCase(serviceId)
        // On a failed schedule request the list stays empty, so prices come only from the JSON or
        // are zero.
        if (scheduleDetailData.isSuccess) {
            val scheduleDetail = scheduleDetailData.data as MSTScheduleDetail
            priceList.addAll(scheduleDetail.availableSeat)
        }

        return priceList
    }
}
