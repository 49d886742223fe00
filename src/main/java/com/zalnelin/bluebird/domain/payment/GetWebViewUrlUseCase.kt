/*
 * Forwards the type to the repository's login-wallet URL request unchanged.
 */
package com.zalnelin.bluebird.domain.payment

class GetWebViewUrlUseCase(
    private val paymentRepository: PaymentRepository
) {

    suspend operator fun invoke(type: String?) = paymentRepository.getLoginWalletUrl(type)
}
