package com.zalnelin.bluebird.domain.payment

import com.zalnelin.bluebird.data.payment.models.PaymentMethod

class ChangeDefaultPaymentUseCase(private val paymentRepository: PaymentRepository) {

    /**
     * A null method makes no call and gives null.
     */
    suspend operator fun invoke(method: PaymentMethod?) =
        method?.let { paymentRepository.changeDefaultPaymentMethod(it) }

}
