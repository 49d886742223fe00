package com.zalnelin.bluebird.domain.payment

import com.zalnelin.bluebird.data.payment.models.PaymentMethod

class ChangeDefaultPaymentUseCase(private val paymentRepository: PaymentRepository) {

    /**
     * A null method is passed to the repository as is.
     */
    suspend operator fun invoke(method: PaymentMethod?) =
        paymentRepository.changeDefaultPaymentMethod(method)

}
