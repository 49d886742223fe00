/*
 * Pays an order by passing the pre-payment to the order repository and rewrapping the outcome as a
 * flow. It returns the repository's Long data on success, or the repository's error otherwise.
 */
package com.belnolin.my.sdk.shuttle.domain.order.usecase

import com.belnolin.my.sdk.foundation.domain.common.MFDFlow
import com.belnolin.my.sdk.foundation.utils.component.MFDBaseUseCase
import com.belnolin.my.sdk.shuttle.domain.order.MSTPrePayment
import com.belnolin.my.sdk.shuttle.domain.order.repository.OrderRepository

class PayOrderUseCase(private val orderRepository: OrderRepository) : MFDBaseUseCase() {

    suspend operator fun invoke(prePayment: MSTPrePayment): MFDFlow<Long> {
        val result = orderRepository.payOrder(prePayment)

        return if (result.isSuccess) {
            MFDFlow.success(result.data)
        } else MFDFlow.error(result.error)
    }

}
