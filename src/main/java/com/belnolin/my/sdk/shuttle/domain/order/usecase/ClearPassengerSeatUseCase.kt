package com.belnolin.my.sdk.shuttle.domain.order.usecase

import com.belnolin.my.sdk.shuttle.domain.area.MSTTravelType
import com.belnolin.my.sdk.shuttle.domain.order.usecase.session.GetSessionUseCase
import com.belnolin.my.sdk.shuttle.domain.order.usecase.session.UpdateSessionUseCase
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseUseCase

class ClearPassengerSeatUseCase(
    private val getSessionUseCase: GetSessionUseCase,
    private val updateSessionUseCase: UpdateSessionUseCase
) : MSTBaseUseCase() {
    suspend operator fun invoke(travelType: MSTTravelType) {

        val session = getSessionUseCase.invoke()

        // Reset every passenger's seat for the given travel type, keeping the others
        session.updatePassengers(
            session.takePassengers().map { passenger ->
                passenger.copy(
                    seatAssigned = passenger.seatAssigned.map { seat ->
                        if (seat.travelType == travelType) {
                            // The seat entry stays in the list with its travel type. Only
                            // seat and price drop to 0, so the seat count per passenger
                            // never changes.
                            seat.copy(
                                seat = 0,
                                price = 0.0
                            )
                        } else {
                            seat
                        }
                    }
                )
            }
        )

        // updatePassengers changed the fetched session object. Without this call, nothing hands
        // that object to UpdateSessionUseCase.
        updateSessionUseCase.invoke(session)
    }
}
