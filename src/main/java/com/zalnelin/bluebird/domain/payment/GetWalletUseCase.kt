/*
 * Forwards the wallet id to the repository's wallet lookup unchanged.
 */
package com.zalnelin.bluebird.domain.payment

class GetWalletUseCase(
    private var paymentRepository: PaymentRepository
) {

    suspend operator fun invoke(walletId: String?) = paymentRepository.getWallet(walletId)
}
