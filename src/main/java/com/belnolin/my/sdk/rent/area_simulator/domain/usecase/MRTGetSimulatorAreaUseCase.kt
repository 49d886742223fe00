/*
 * Fetches simulator area data for a request through the repository and adds no logic of its own.
 */
package com.belnolin.my.sdk.rent.area_simulator.domain.usecase

import com.belnolin.my.sdk.rent.area_simulator.domain.model.MRTSimulatorAreaData
import com.belnolin.my.sdk.rent.area_simulator.domain.model.MRTAreaSimulatorRequest
import com.belnolin.my.sdk.rent.area_simulator.domain.repository.MRTAreaSimulatorRepository
import com.belnolin.my.sdk.rent.common.domain.usecase.MRTBaseUseCase

class MRTGetSimulatorAreaUseCase(
    private val repository: MRTAreaSimulatorRepository
) : MRTBaseUseCase() {

    /**
     * Forwards the request unchanged. The success value is returned without mapping.
     */
    suspend operator fun invoke(request: MRTAreaSimulatorRequest): Result<MRTSimulatorAreaData> {
        // A failed Result from the repository is also handed back as it is.
        return repository.getSimulatorArea(request)
    }
}
