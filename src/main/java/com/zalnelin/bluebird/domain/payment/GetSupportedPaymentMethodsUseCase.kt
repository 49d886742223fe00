/*
 * Passes reference id, company id and car type straight to the repository's supported-methods
 * query and returns its response.
 */
package com.zalnelin.bluebird.domain.payment

class GetSupportedPaymentMethodsUseCase(
    private val paymentRepository: PaymentRepository
) {

    suspend operator fun invoke(referenceId: String?, companyId: Int?, carType: String?) =
        paymentRepository.getSupportedPaymentMethods(referenceId, companyId, carType)
}
