package com.belnolin.my.sdk.rent.fleetlist.domain.usecase

import com.belnolin.my.sdk.rent.common.domain.usecase.MRTBaseUseCase
import com.belnolin.my.sdk.rent.fleetlist.domain.model.request.MRTFleetListRequest
import com.belnolin.my.sdk.rent.fleetlist.domain.repository.MRTFleetListRepository

/**
 * The `MRTGetFleetListUseCase` class represents a use case for fetching a list of available fleets.
 * It extends the `MRTBaseUseCase` and interacts with the `MRTFleetListRepository` to perform the action.
 *
 * @param repository The `MRTFleetListRepository` used to fetch the fleet list.
 */
class MRTGetFleetListUseCase(
    @JvmField val repository: MRTFleetListRepository
) : MRTBaseUseCase() {

    /**
     * Invokes the use case to fetch a list of available fleets based on the provided request.
     *
     * @param request The `MRTFleetListRequest` representing the fleet list request.
     * @return A `Result` containing either a failure or a list of available fleets.
     */
    suspend operator fun invoke(request: MRTFleetListRequest) =
        repository.getFleetList(request)
}
