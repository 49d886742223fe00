/*
 * Exposes clearing of the order session as a suspending use case, invoked like a function via its
 * operator.
 */
package com.belnolin.my.sdk.shuttle.domain.order.usecase.session

import com.belnolin.my.sdk.foundation.utils.component.MFDBaseUseCase
import com.belnolin.my.sdk.shuttle.domain.order.repository.OrderRepository

class ClearSessionUseCase(private val orderRepository: OrderRepository): MFDBaseUseCase() {

    suspend operator fun invoke() {
        orderRepository.clearSession()
    }
}
