package com.belnolin.my.sdk.shuttle.domain.order.usecase

import com.belnolin.my.sdk.foundation.domain.common.MFDFlow
import com.belnolin.my.sdk.foundation.utils.component.MFDBaseUseCase
import com.belnolin.my.sdk.shuttle.domain.order.repository.OrderRepository

class CancelOrderUseCase(
    private val orderRepository: OrderRepository
) : MFDBaseUseCase() {

    suspend operator fun invoke(orderId: Long, reason: Long): MFDFlow<String> {
        val response = orderRepository.cancelOrder(orderId, reason)

        // Any non-success result is passed on as an error. Only a success forwards the
        // repository's String.
        if (!response.isSuccess) {
            return MFDFlow.error(response.error)
        }

        return MFDFlow.success(response.data)
    }

}
