package com.belnolin.my.sdk.rent.fleetlist.domain.usecase

import com.belnolin.my.sdk.rent.common.domain.usecase.MRTBaseUseCase
import com.belnolin.my.sdk.rent.fleetlist.domain.model.request.MRTChooseFleetRequest
import com.belnolin.my.sdk.rent.fleetlist.domain.repository.MRTFleetListRepository

/**
 * The `MRTChooseFleetUseCase` class represents a use case for allowing a user to choose a fleet.
 * It extends the `MRTBaseUseCase` and interacts with the `MRTFleetListRepository` to perform the chosen action.
 *
 * @param repository The `MRTFleetListRepository` used to perform the chosen fleet selection.
 */
class MRTChooseFleetUseCase(
    @JvmField val repository: MRTFleetListRepository
) : MRTBaseUseCase() {

    /**
     * Invokes the use case to allow a user to choose a fleet based on the provided request.
     *
     * @param request The `MRTChooseFleetRequest` representing the fleet selection request.
     * @return A `Result` containing either a failure or a success of the fleet selection.
     */
    suspend operator fun invoke(request: MRTChooseFleetRequest) =
        repository.chooseFleet(request)
}
