package com.zalnelin.bluebird.domain.payment

class LoginWalletUseCase(
    private val paymentRepository: PaymentRepository
) {

    //Login dengan customerId + RefferenceNo.
    //Login dengan RefrenceNo.
    //Login dengan WalletEchannelResponse
    suspend operator fun invoke(
        customerId: String?,
        referenceNumber: String?,
        walletEchannelResponse: String?,
        pin: String?
    ): Any? {
        // The order of the branches matters. A non-empty echannel response wins over customerId
        // and referenceNumber.
        return when {
            !walletEchannelResponse.isNullOrEmpty() -> paymentRepository.loginWalletUsingLoginResponse(
                walletEchannelResponse, pin
            )
            // requireNotNull throws IllegalArgumentException if either value is null.
            !customerId.isNullOrEmpty() || referenceNumber.isNullOrEmpty() -> paymentRepository.loginWalletUsingLoginResponse(
                requireNotNull(customerId),
                requireNotNull(referenceNumber),
                pin
            )
            else -> paymentRepository.loginWalletUsingReferenceNumber(
                referenceNumber,
                pin
            )
        }
    }
}
