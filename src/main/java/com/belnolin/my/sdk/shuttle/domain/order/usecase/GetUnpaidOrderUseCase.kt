package com.belnolin.my.sdk.shuttle.domain.order.usecase

import com.belnolin.my.sdk.shuttle.feature.confirmationpayment.widget.unpaidOrder.MSTUnpaidOrderWidget

import com.belnolin.my.sdk.foundation.domain.common.MFDFlow
import com.belnolin.my.sdk.foundation.utils.component.MFDBaseUseCase

/**
 * this is unpaid order use case that utilizes GetUnpaidGroupOrderDetailUseCase then transforms the result
 */
class GetUnpaidOrderUseCase(
    private val getUnpaidGroupOrderDetailUseCase: GetUnpaidGroupOrderDetailUseCase,
    private val transformUnpaidOrderUseCase: TransformUnpaidOrderUseCase
) : MFDBaseUseCase() {

    /**
     * this operator method will trigger getUnpaidGroupOrderDetailUseCase then transform it using transform unpaid order use case
     * @param orderId
     * @param relatedOrderId
     * @return MFDFlow of the transformed unpaid order
     */
    suspend operator fun invoke(
        orderId: Long,
        relatedOrderId: Long?
    ): MFDFlow<MSTUnpaidOrderWidget> {
        // The order ids are passed through unchanged to the group order detail use case.
        val result = getUnpaidGroupOrderDetailUseCase.invoke(
            orderId = orderId,
            relatedOrderId = relatedOrderId
        )

        // copy builds a new value, so the original order detail keeps its relatedOrderDetail.
        if(result.isSuccess) {
            // a rescheduled order drops its related order detail
            val unpaidOrder = result.data.copy(
                relatedOrderDetail = if(result.data.orderDetail.isFromRescheduled()) null else result.data.relatedOrderDetail
            )
            // The transform runs only on success.
            return MFDFlow.success(transformUnpaidOrderUseCase(unpaidOrder))
        }

        // The error from the group order detail use case is returned as it is, without
        // transforming.
        return MFDFlow.error(result.error)
    }
}
