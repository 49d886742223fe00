/*
 * Wraps the repository call that clears the stored pre-refund draft as a no-argument invokable use
 * case.
 */
package com.belnolin.my.sdk.shuttle.domain.refund.usecase

import com.belnolin.my.sdk.shuttle.domain.refund.repository.MSTRefundRepository
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseUseCase

class MSTClearPreRefundDataUseCase(
    private val repository: MSTRefundRepository
) : MSTBaseUseCase() {
    suspend operator fun invoke() {
        repository.clearPreRefundData()
    }
}
