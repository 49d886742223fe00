package com.belnolin.my.sdk.rent.confirmation.domain.usecases

import com.belnolin.my.sdk.rent.confirmation.domain.model.MRTOrderConfirmationResult
import com.belnolin.my.sdk.rent.confirmation.domain.model.request.MRTOrderConfirmationRequest
import com.belnolin.my.sdk.rent.confirmation.domain.repositories.MRTConfirmationRepository

/**
 * Use case for fetching the order confirmation (read view).
 *
 * ### Responsibility
 * Delegates to [MRTConfirmationRepository.getOrderConfirmation].
 *
 * @param repository [MRTConfirmationRepository] implementation.
 */
class MRTGetOrderConfirmationUseCase(
    private val repository: MRTConfirmationRepository,
) {
    /**
     * Fetches the order confirmation for the given request.
     *
     * @param request Domain request.
     * @return [Result.success] with the payload, or [Result.failure].
     */
    suspend operator fun invoke(request: MRTOrderConfirmationRequest): Result<MRTOrderConfirmationResult> =
        repository.getOrderConfirmation(request)
}
