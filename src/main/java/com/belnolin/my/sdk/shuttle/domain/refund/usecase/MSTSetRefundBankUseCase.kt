package com.belnolin.my.sdk.shuttle.domain.refund.usecase

import com.belnolin.my.sdk.shuttle.domain.refund.repository.MSTRefundRepository

class MSTSetRefundBankUseCase(
    private val repository: MSTRefundRepository
) {
    /**
     * bankName may be null (it reaches the repository as an empty string); bankId must be given.
     */
    suspend operator fun invoke(
        bankName: String?,
        bankId: Int
    ) = repository.setRefundBank(
        bankName = bankName.orEmpty(),
        bankId = bankId
    )
}
