/*
 * Returns the starting coordinate by reading it from the repository's in-memory store; this use
 * case makes no remote call.
 */
package com.belnolin.my.sdk.rent.common.domain.usecase

import com.belnolin.my.sdk.rent.common.domain.model.MRTCoordinate
import com.belnolin.my.sdk.rent.common.domain.repository.MRTCommonRepository

class MRTGetInitialCoordinateUseCase(
    private val repository: MRTCommonRepository
) : MRTBaseUseCase() {

    suspend operator fun invoke(): MRTCoordinate {
        return repository.loadInitialCoordinateFromMemory()
    }

}
