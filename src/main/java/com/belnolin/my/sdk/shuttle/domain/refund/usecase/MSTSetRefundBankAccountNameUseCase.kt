/*
 * Passes the refund bank account holder name to the repository in one suspending call, sending a
 * null name as an empty string.
 */
package com.belnolin.my.sdk.shuttle.domain.refund.usecase

import com.belnolin.my.sdk.shuttle.domain.refund.repository.MSTRefundRepository

class MSTSetRefundBankAccountNameUseCase(
    private val repository: MSTRefundRepository
) {
    suspend operator fun invoke(
        name: String?
    ) = repository.setRefundBankAccountName(
        accountName = name.orEmpty()
    )
}
