/*
 * Sends an order's refund details (customer bank, account number, account holder name, bank id and
 * refund reason) to the refund repository's setPreRefundData in one suspending call and returns
 * its result.
 */
package com.belnolin.my.sdk.shuttle.domain.refund.usecase

import com.belnolin.my.sdk.foundation.utils.extension.orZero
import com.belnolin.my.sdk.shuttle.domain.refund.repository.MSTRefundRepository
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseUseCase

class MSTSetPreRefundDataUseCase(
    val repository: MSTRefundRepository
) : MSTBaseUseCase() {
    /**
     * Every argument may be omitted or null. A null string reaches the repository as an empty
     * string through orEmpty, and numbers pass through orZero. Note the renames: accountNumber
     * becomes customerBankAccount and accountName becomes customerName.
     */
    suspend operator fun invoke(
        orderId: Long? = 0L,
        bankName: String? = "",
        accountNumber: String? = "",
        accountName: String? = "",
        bankId: Int? = 0,
        reasonId: Int? = 0,
        reason: String? = ""
    ) = repository.setPreRefundData(
        customerBankName = bankName.orEmpty(),
        customerBankAccount = accountNumber.orEmpty(),
        customerName = accountName.orEmpty(),
        customerBankId = bankId.orZero(),
        orderId = orderId.orZero(),
        reasonId = reasonId.orZero(),
        reason = reason.orEmpty(),
    )
}
