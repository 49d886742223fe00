package com.zalnelin.bluebird.domain.payment

import com.zalnelin.bluebird.data.payment.request.VerifyEcvRequest

class VerifyEcvUseCase(
    private val paymentRepository: PaymentRepository
) {

    /**
     * The request is passed on as is.
     */
    suspend operator fun invoke(request: VerifyEcvRequest) = paymentRepository.verifyEcv(request)
}
