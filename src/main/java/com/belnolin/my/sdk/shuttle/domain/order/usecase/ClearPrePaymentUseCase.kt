/*
 * Forwards to the repository's clearPrePaymentData and returns nothing, so callers get no success
 * or error signal.
 */
package com.belnolin.my.sdk.shuttle.domain.order.usecase

import com.belnolin.my.sdk.shuttle.domain.order.repository.OrderRepository
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseUseCase

class ClearPrePaymentUseCase(
    private val orderRepository: OrderRepository
) : MSTBaseUseCase() {

    suspend operator fun invoke() {
        orderRepository.clearPrePaymentData()
    }
}
