/*
 * Builds a RegisterWalletRequest and registers it along with the wallet id and type.
 */
package com.zalnelin.bluebird.domain.payment

import com.zalnelin.bluebird.data.payment.request.RegisterWalletRequest

class RegisterWalletUseCase(
    private val paymentRepository: PaymentRepository
) {

    suspend operator fun invoke(walletId: String?, mobileNumber: String?, type: String?) = run {
        // A null id becomes empty in the request body but still reaches the repository as null.
        val request = RegisterWalletRequest(walletId.orEmpty(), mobileNumber)
        paymentRepository.registerWallet(walletId, type, request)
    }
}
