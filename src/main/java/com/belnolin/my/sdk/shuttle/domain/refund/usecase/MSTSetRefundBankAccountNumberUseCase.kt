/*
 * Hands the refund bank account number to the repository in one suspending call and returns its
 * result; a null number is sent as an empty string.
 */
package com.belnolin.my.sdk.shuttle.domain.refund.usecase

import com.belnolin.my.sdk.shuttle.domain.refund.repository.MSTRefundRepository

class MSTSetRefundBankAccountNumberUseCase(
    private val repository: MSTRefundRepository
) {
    suspend operator fun invoke(
        number: String?
    ) = repository.setRefundBankAccountNumber(
        accountNumber = number.orEmpty()
    )
}
