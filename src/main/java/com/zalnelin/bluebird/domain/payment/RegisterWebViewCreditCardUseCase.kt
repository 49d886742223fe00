/*
 * Forwards a credit card registration request to the repository and returns its network response,
 * whose data is a RegisterCreditCardResponse.
 */
package com.zalnelin.bluebird.domain.payment

import com.zalnelin.bluebird.data.payment.request.RegisterCreditCardRequest

class RegisterWebViewCreditCardUseCase(
    private val paymentRepository: PaymentRepository
) {

    /**
     * The request is passed on as is.
     */
    suspend operator fun invoke(request: RegisterCreditCardRequest) = paymentRepository.registerWebViewCreditCard(request)
}
