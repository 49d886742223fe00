/*
 * Wraps the repository fetch as a callable use case, so callers write getOperationalAreaUseCase()
 * and receive the repository's Result unchanged.
 */
package com.belnolin.my.sdk.rent.operational_area.domain.usecase

import com.belnolin.my.sdk.rent.common.domain.usecase.MRTBaseUseCase
import com.belnolin.my.sdk.rent.operational_area.domain.model.MRTOperationalArea
import com.belnolin.my.sdk.rent.operational_area.domain.repository.MRTOperationalAreaRepository

class MRTGetOperationalAreaUseCase(val repository: MRTOperationalAreaRepository):
    MRTBaseUseCase() {

    /**
     * Adds no mapping, retry or error handling of its own.
     */
    suspend operator fun invoke(): Result<MRTOperationalArea> = repository.getOperationalArea()
}
