/*
 * Declares the refund operations: loading reasons, storing the pre-refund draft field by field or
 * all at once, reading or clearing that draft, requesting a confirmation, and submitting the
 * refund. Reason, confirmation and submission results come wrapped in MFDFlow, while the setters
 * and the draft getter work with plain values.
 */
package com.belnolin.my.sdk.shuttle.domain.refund.repository

import com.belnolin.my.sdk.foundation.domain.common.MFDFlow
import com.belnolin.my.sdk.shuttle.data.refund.MSTRefundEntity
import com.belnolin.my.sdk.shuttle.data.refund.param.MSTPreRefund
import com.belnolin.my.sdk.shuttle.domain.refund.MSTRefundConfirmation
import com.belnolin.my.sdk.shuttle.domain.refund.MSTRefundReason

interface MSTRefundRepository {
    suspend fun getRefundReason(): MFDFlow<List<MSTRefundReason>>
    suspend fun setRefundReason(reasonId: Int, reason: String)
    suspend fun setRefundBank(bankName: String, bankId: Int)
    suspend fun setRefundBankAccountName(accountName: String)
    suspend fun setRefundBankAccountNumber(
        accountNumber: String
    )
    suspend fun getPreRefundData(): MSTPreRefund
    suspend fun setPreRefundData(
        customerBankName: String,
        customerBankAccount: String,
        customerName: String,
        customerBankId: Int,
        orderId: Long,
        reasonId: Int,
        reason: String
    )
    /**
     * MSTGetRefundDetailUseCase fills this parameter with the draft's order id.
     */
    suspend fun getRefundConfirmation(amount: Long): MFDFlow<MSTRefundConfirmation>
    suspend fun clearPreRefundData()
    suspend fun doRefund(): MFDFlow<MSTRefundEntity>
}
