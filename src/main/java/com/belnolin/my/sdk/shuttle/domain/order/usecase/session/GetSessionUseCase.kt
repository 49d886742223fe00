/*
 * Reads the session held in memory by the order repository, as a suspending use case.
 */
package com.belnolin.my.sdk.shuttle.domain.order.usecase.session

import com.belnolin.my.sdk.foundation.utils.component.MFDBaseUseCase
import com.belnolin.my.sdk.shuttle.domain.order.repository.OrderRepository

class GetSessionUseCase(private val orderRepository: OrderRepository): MFDBaseUseCase() {

    /**
     * The return type is inferred from getSessionFromMemory and follows that method.
     */
    suspend operator fun invoke() =
        orderRepository.getSessionFromMemory()
}
