package com.belnolin.my.sdk.rent.confirmation.domain.usecases

import com.belnolin.my.sdk.rent.confirmation.domain.model.MRTUpdatePickupTimeResult
import com.belnolin.my.sdk.rent.confirmation.domain.model.request.MRTUpdatePickupTimeRequest
import com.belnolin.my.sdk.rent.confirmation.domain.repositories.MRTConfirmationRepository

/**
 * Use case for updating pickup timing on an order.
 *
 * Delegates to [MRTConfirmationRepository.updatePickupTime].
 *
 * @param repository [MRTConfirmationRepository] implementation.
 */
class MRTUpdatePickupTimeUseCase(
    private val repository: MRTConfirmationRepository,
) {
    /**
     * Updates pickup timing on the order.
     *
     * @param request Domain request.
     * @return [Result.success] with the payload, or [Result.failure].
     */
    suspend operator fun invoke(request: MRTUpdatePickupTimeRequest): Result<MRTUpdatePickupTimeResult> =
        repository.updatePickupTime(request)
}
