package com.belnolin.my.sdk.rent.confirmation.domain.usecases

import com.belnolin.my.sdk.rent.confirmation.domain.model.MRTValidateCreateOrderResult
import com.belnolin.my.sdk.rent.confirmation.domain.model.request.MRTValidateCreateOrderRequest
import com.belnolin.my.sdk.rent.confirmation.domain.repositories.MRTConfirmationRepository

/**
 * Use case for validating an order before it is created.
 *
 * Delegates to [MRTConfirmationRepository.validateCreateOrder].
 *
 * @param repository [MRTConfirmationRepository] implementation.
 */
class MRTValidateCreateOrderUseCase(
    private val repository: MRTConfirmationRepository,
) {
    /**
     * Validates the order before creation.
     *
     * @param request Domain request.
     * @return [Result.success] with the payload, or [Result.failure].
     */
    suspend operator fun invoke(request: MRTValidateCreateOrderRequest): Result<MRTValidateCreateOrderResult> =
        repository.validateCreateOrder(request)
}
