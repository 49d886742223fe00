/*
 * Reads the prepayment held in the repository's memory and rewraps it as a foundation flow,
 * passing on the data on success and the error otherwise.
 */
package com.belnolin.my.sdk.shuttle.domain.order.usecase

import com.belnolin.my.sdk.foundation.domain.common.MFDFlow
import com.belnolin.my.sdk.shuttle.domain.order.MSTPrePayment
import com.belnolin.my.sdk.foundation.utils.component.MFDBaseUseCase
import com.belnolin.my.sdk.shuttle.domain.order.repository.OrderRepository

class GetPrePaymentUseCase constructor(val orderRepository: OrderRepository) :
    MFDBaseUseCase() {

    suspend operator fun invoke(): MFDFlow<MSTPrePayment> {
        // Nothing is fetched over the network here; the result depends on what the repository
        // already holds.
        val serviceFlow = orderRepository.getPrePaymentFromMemory()
        return when {
            serviceFlow.isSuccess -> {
                MFDFlow.success(serviceFlow.data)
            }
            else -> {
                MFDFlow.error(serviceFlow.error)
            }
        }
    }

}
