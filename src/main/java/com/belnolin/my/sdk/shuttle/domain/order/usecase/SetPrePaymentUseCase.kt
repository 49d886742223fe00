/*
 * Saves a pre-payment through the order repository's setPrePaymentFromMemory. The id argument
 * replaces the paymentId of the payment passed in.
 */
package com.belnolin.my.sdk.shuttle.domain.order.usecase

import com.belnolin.my.sdk.foundation.utils.component.MFDBaseUseCase
import com.belnolin.my.sdk.shuttle.domain.order.MSTPrePayment
import com.belnolin.my.sdk.shuttle.domain.order.repository.OrderRepository

class SetPrePaymentUseCase(
    private val orderRepository: OrderRepository
) : MFDBaseUseCase() {
    suspend operator fun invoke(id: Long, payment: MSTPrePayment) {
        // A new MSTPrePayment is built from the listed fields, so the given object itself is not
        // handed to the repository.
        orderRepository.setPrePaymentFromMemory(
            MSTPrePayment(
                paymentId = id,
                paymentMethod = payment.paymentMethod,
                paymentIdentifier = payment.paymentIdentifier,
                paymentDisplayName = payment.paymentDisplayName,
                paymentMethodIcon = payment.paymentMethodIcon,
                tripPurpose = payment.tripPurpose,
            )
        )
    }
}
