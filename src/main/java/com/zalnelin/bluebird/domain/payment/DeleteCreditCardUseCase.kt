/*
 * Deletes a credit card by id through the payment repository.
 */
package com.zalnelin.bluebird.domain.payment

class DeleteCreditCardUseCase(private val paymentRepository: PaymentRepository) {

    suspend operator fun invoke(creditCardId: String?) =
        paymentRepository.deleteCreditCard(creditCardId)

}
