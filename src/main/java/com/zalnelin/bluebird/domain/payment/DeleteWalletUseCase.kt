/*
 * Deletes a wallet by id and key through the payment repository.
 */
package com.zalnelin.bluebird.domain.payment

class DeleteWalletUseCase(private val paymentRepository: PaymentRepository) {

    suspend operator fun invoke(walletId: String?, walletKey: String?) =
        paymentRepository.deleteWallet(walletId, walletKey)

}
