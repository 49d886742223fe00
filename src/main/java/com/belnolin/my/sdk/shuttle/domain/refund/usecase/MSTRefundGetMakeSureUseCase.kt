/*
 * Gets the refund fee for the order stored in the repository's pre-refund data, and passes on any
 * confirmation error unchanged.
 */
package com.belnolin.my.sdk.shuttle.domain.refund.usecase

import com.belnolin.my.sdk.foundation.domain.common.MFDFlow
import com.belnolin.my.sdk.shuttle.domain.refund.MSTRefundConfirmation
import com.belnolin.my.sdk.shuttle.domain.refund.repository.MSTRefundRepository
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseUseCase

class MSTRefundGetMakeSureUseCase(
    private val mstRefundRepository: MSTRefundRepository
) :
    MSTBaseUseCase() {
    suspend operator fun invoke(): MFDFlow<Double> {
        val orderId = mstRefundRepository.getPreRefundData().orderId
        val result = mstRefundRepository.getRefundConfirmation(orderId)
        if (!result.isSuccess) return MFDFlow.error(result.error)
        // The cast assumes that successful data is an MSTRefundConfirmation; any other type throws
        // ClassCastException.
        return MFDFlow.success((result.data as MSTRefundConfirmation).refundFee)
    }
}
