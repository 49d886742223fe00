package com.belnolin.my.sdk.rent.area_simulator.domain.usecase

import com.belnolin.my.sdk.rent.area_simulator.domain.model.MRTAreaSimulatorRequest
import com.belnolin.my.sdk.rent.area_simulator.domain.repository.MRTAreaSimulatorRepository
import com.belnolin.my.sdk.rent.common.domain.usecase.MRTBaseUseCase

class MRTGetSimulatorAreaUseCase(
    private val repository: MRTAreaSimulatorRepository
) : MRTBaseUseCase() {

    /**
     * Forwards the request unchanged. The Any success value is returned without mapping, so
     * callers must check its type.
     */
    suspend operator fun invoke(request: MRTAreaSimulatorRequest): Result<Any> {
        return repository.getSimulatorArea(request)
    }
}
