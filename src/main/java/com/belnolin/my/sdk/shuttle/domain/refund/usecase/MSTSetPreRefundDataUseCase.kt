package com.belnolin.my.sdk.shuttle.domain.refund.usecase

import com.belnolin.my.sdk.foundation.utils.extension.orZero
import com.belnolin.my.sdk.shuttle.domain.refund.repository.MSTRefundRepository
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseUseCase

class MSTSetPreRefundDataUseCase(
    val repository: MSTRefundRepository
) : MSTBaseUseCase() {
    /**
     * Null and omitted arguments give the repository the same values: text fields become empty
     * strings via orEmpty, while numeric fields go through orZero.
     */
    suspend operator fun invoke(
        refundId: String? = "",
        bankName: String? = "",
        accountName: String? = "",
        bankId: Int? = 0,
        amount: Long? = 0L,
        reasonId: Int? = 0,
        note: String? = ""
    ) = repository.setPreRefundData(
        refundId = refundId.orEmpty(),
        bankName = bankName.orEmpty(),
        accountName = accountName.orEmpty(),
        bankId = bankId.orZero(),
        amount = amount.orZero(),
        reasonId = reasonId.orZero(),
        note = note.orEmpty(),
    )
}
