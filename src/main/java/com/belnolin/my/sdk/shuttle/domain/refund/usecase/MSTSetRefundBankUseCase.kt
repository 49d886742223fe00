package com.belnolin.my.sdk.shuttle.domain.refund.usecase

import com.belnolin.my.sdk.shuttle.domain.refund.repository.MSTRefundRepository

class MSTSetRefundBankUseCase(
    private val repository: MSTRefundRepository
) {
    /**
     * bankName may be null but bankId must be given; both pass through unchanged.
     */
    suspend operator fun invoke(
        bankName: String?,
        bankId: Int
    ) = repository.setRefundBank(
        bankName = bankName,
        bankId = bankId
    )
}
