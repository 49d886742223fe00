/*
 * Exposes the repository's refund submission as an invokable use case, returning its MFDFlow of
 * MSTRefundEntity unchanged.
 */
package com.belnolin.my.sdk.shuttle.domain.refund.usecase

import com.belnolin.my.sdk.shuttle.domain.refund.repository.MSTRefundRepository
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseUseCase

class MSTDoRefundUseCase(
    private val repository: MSTRefundRepository
) : MSTBaseUseCase() {
    suspend operator fun invoke() = repository.doRefund()
}
