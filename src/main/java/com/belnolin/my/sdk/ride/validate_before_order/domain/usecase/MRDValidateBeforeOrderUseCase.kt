/*
 * Wraps the repository's pre-order validation in a callable object, so callers write
 * useCase(request).
 */
package com.belnolin.my.sdk.ride.validate_before_order.domain.usecase

import com.belnolin.my.sdk.ride.order.domain.model.MRDValidateBeforeOrderRequest
import com.belnolin.my.sdk.ride.validate_before_order.domain.model.MRDValidateBeforeOrder
import com.belnolin.my.sdk.ride.validate_before_order.domain.repository.MRDValidateBeforeOrderRepository

internal class MRDValidateBeforeOrderUseCase(
    private val repository: MRDValidateBeforeOrderRepository,
) {
    suspend operator fun invoke(request: MRDValidateBeforeOrderRequest): Result<MRDValidateBeforeOrder> {
        // The repository's Result is returned unchanged, with no mapping or recovery, so a failure
        // reaches the caller as the same failed Result.
        return repository.validateBeforeOrder(request)
    }
}
