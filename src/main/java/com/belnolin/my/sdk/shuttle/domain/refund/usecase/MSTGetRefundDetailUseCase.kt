/*
 * Builds refund detail by reading the stored pre-refund draft, requesting a confirmation with its
 * order id, and handing both to the injected transform, whose result is returned.
 */
package com.belnolin.my.sdk.shuttle.domain.refund.usecase

import com.belnolin.my.sdk.shuttle.domain.refund.MSTRefundConfirmation
import com.belnolin.my.sdk.shuttle.domain.refund.repository.MSTRefundRepository
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseUseCase

class MSTGetRefundDetailUseCase(private val mstRefundRepository: MSTRefundRepository,private val transform: TransformGetRefundDetail ):MSTBaseUseCase(){
    suspend operator fun invoke() = run {
        val refundData = mstRefundRepository.getPreRefundData()
        val orderId = refundData.orderId
        // The Long order id is passed as getRefundConfirmation's only argument.
        val tmp = mstRefundRepository.getRefundConfirmation(orderId)
        // Fall back to an empty confirmation when the request failed
        val refundConfirmation = if(tmp.isSuccess) tmp.data else MSTRefundConfirmation.EMPTY()
        transform(refundData,refundConfirmation)
    }
}
