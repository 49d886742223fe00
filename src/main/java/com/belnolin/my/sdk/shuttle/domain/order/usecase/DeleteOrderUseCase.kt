/*
 * Deletes an order through the order repository and wraps the repository's response in an MFDFlow,
 * passing its data or error through.
 */
package com.belnolin.my.sdk.shuttle.domain.order.usecase

import com.belnolin.my.sdk.foundation.domain.common.MFDFlow
import com.belnolin.my.sdk.foundation.utils.component.MFDBaseUseCase
import com.belnolin.my.sdk.shuttle.domain.order.repository.OrderRepository

internal class DeleteOrderUseCase(
    private val orderRepository: OrderRepository
) : MFDBaseUseCase() {
    suspend operator fun invoke(orderId: Long): MFDFlow<String> {
        val response = orderRepository.deleteOrder(orderId)

        // Only isSuccess picks the branch; nothing here inspects or changes the payload.
        return if (response.isSuccess) {
            MFDFlow.success(response.data)
        } else {
            MFDFlow.error(response.error)
        }
    }
}
