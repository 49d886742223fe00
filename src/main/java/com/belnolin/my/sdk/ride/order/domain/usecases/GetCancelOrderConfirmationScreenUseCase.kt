/*
 * Fetches the cancel-order confirmation screen for an order id from the repository and returns its
 * outcome in a new MFDFlow.
 */
package com.belnolin.my.sdk.ride.order.domain.usecases

import com.belnolin.my.sdk.foundation.domain.common.MFDFlow
import com.belnolin.my.sdk.ride.order.domain.repository.OrderRepository
import com.belnolin.my.sdk.ride.order.presentation.sdui.CancelOrderConfirmationComponentModel
import com.belnolin.my.sdk.sdui.model.structural.ScreenModel

class GetCancelOrderConfirmationScreenUseCase(@JvmField val repository: OrderRepository) {
    /**
     * As an operator invoke, the use case is called like a function, useCase(orderId), from a
     * coroutine.
     */
    suspend operator fun invoke(orderId: Long): MFDFlow<ScreenModel<CancelOrderConfirmationComponentModel>> {
        val flow = repository.getCancelOrderConfirmationScreen(orderId)
        // Re-wrap the repository result as a fresh success or error flow
        if (flow.isSuccess) {
            return MFDFlow.success(flow.data)
        }
        // Reached whenever isSuccess is false, passing on the repository's error.
        return MFDFlow.error(flow.error)
    }
}
