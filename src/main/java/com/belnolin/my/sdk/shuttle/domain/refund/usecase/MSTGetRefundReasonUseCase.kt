/*
 * Loads refund reasons and, on success, converts the list with the injected transform into an
 * MSTRefundReasonResult wrapped in a new MFDFlow.
 */
package com.belnolin.my.sdk.shuttle.domain.refund.usecase

import com.belnolin.my.sdk.shuttle.feature.refund.result.MSTRefundReasonResult

import com.belnolin.my.sdk.foundation.domain.common.MFDFlow
import com.belnolin.my.sdk.shuttle.domain.refund.repository.MSTRefundRepository
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseUseCase

class MSTGetRefundReasonUseCase(private val repository: MSTRefundRepository, private val transform: TransformGetRefundReason) : MSTBaseUseCase(){
    suspend operator fun invoke(): MFDFlow<MSTRefundReasonResult> = run {
        val tmpRefundReason = repository.getRefundReason()
        if (tmpRefundReason.isSuccess){
            val data = transform(tmpRefundReason.data)
            MFDFlow.success(data)
        }else{
            // The transform is skipped on failure, so only the repository's original error is
            // forwarded.
            MFDFlow.error(tmpRefundReason.error)
        }
    }

}
