package com.belnolin.my.sdk.shuttle.domain.refund.usecase

import com.belnolin.my.sdk.shuttle.domain.refund.repository.MSTRefundRepository
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseUseCase

class MSTSetRefundReasonUseCase(
    private val repository: MSTRefundRepository
) : MSTBaseUseCase() {
    /**
     * reasonNote may be null; it reaches the repository as an empty string.
     */
    suspend operator fun invoke(
        reasonId: Int,
        reasonNote: String?
    ) = repository.setRefundReason(
        reasonId = reasonId,
        reason = reasonNote.orEmpty()
    )
}
