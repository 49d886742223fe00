package com.belnolin.my.sdk.rent.create_order.domain.usecase

import com.belnolin.my.sdk.rent.create_order.domain.model.request.MRTCreateOrderRequest
import com.belnolin.my.sdk.rent.create_order.domain.model.MRTCreateOrderResult
import com.belnolin.my.sdk.rent.create_order.domain.repository.MRTCreateOrderRepository

/**
 * Use case for MRT order creation.
 */
class MRTCreateOrderUseCase(@JvmField val repository: MRTCreateOrderRepository) {

    /**
     * Invokes the use case to create the order.
     *
     * @param request The request holding the session id.
     *
     * @return Result object from the repository reflecting a success or failure state.
     */
    suspend operator fun invoke(
        request: MRTCreateOrderRequest
    ): Result<MRTCreateOrderResult> {
        // Passes the request through unchanged and returns the repository's Result as is. Nothing
        // is validated here, and anything the repository throws reaches the caller.
        return repository.createOrder(request)
    }
}
