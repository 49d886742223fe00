/*
 * Picks one of three repository wallet-login calls from whichever inputs are present and returns
 * that call's network response without checking it.
 */
package com.zalnelin.bluebird.domain.payment

import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.data.payment.models.Wallet
import com.zalnelin.bluebird.utils.response.RetrofitResponse
import com.haroldadmin.cnradapter.NetworkResponse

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
    ): NetworkResponse<RetrofitResponse<Wallet>, GenericErrorResponse> {
        // Branches are tried in order: a non-empty e-channel response wins even when the id pair
        // is also set, and the fallback runs even with a null or empty reference number.
        return when {
            !walletEchannelResponse.isNullOrEmpty() -> paymentRepository.loginWalletUsingLoginResponse(
                walletEchannelResponse, pin
            )
            // Used only when both values are non-empty; requireNotNull below cannot throw, since
            // the condition already excluded null.
            !customerId.isNullOrEmpty() && !referenceNumber.isNullOrEmpty() -> paymentRepository.loginWalletUsingLoginResponse(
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
