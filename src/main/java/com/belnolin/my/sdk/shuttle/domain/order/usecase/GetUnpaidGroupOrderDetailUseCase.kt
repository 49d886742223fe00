package com.belnolin.my.sdk.shuttle.domain.order.usecase

import com.belnolin.my.sdk.foundation.domain.common.MFDFlow
import com.belnolin.my.sdk.foundation.utils.component.MFDBaseUseCase
import com.belnolin.my.sdk.shuttle.domain.order.MSTUnpaidGroupOrderDetail
import com.belnolin.my.sdk.shuttle.domain.order.repository.OrderRepository

/**
 * this use case returns order detail that contain a group order
 */
class GetUnpaidGroupOrderDetailUseCase(
    private val orderRepository: OrderRepository
) : MFDBaseUseCase() {
    /**
     * this operator method will fetch the unpaid group order from the repository and return it to the client
     * @param orderId
     * @param relatedOrderId
     * @return MFDFlow of MSTUnpaidGroupOrderDetail
     */
    suspend operator fun invoke(
        orderId: Long,
        relatedOrderId: Long?
    ): MFDFlow<MSTUnpaidGroupOrderDetail> {
        // relatedOrderId is passed on as given, including null.
        val unpaidOrderResult = orderRepository.getUnpaidGroupOrderDetail(
            tripId = orderId,
            selectedTripId = relatedOrderId
        )

        // if repository return success, then return group order detail
        if (unpaidOrderResult.isSuccess) {
            // data is read only when the result is a success. Otherwise the repository's error is
            // returned as it is, without wrapping.
            return MFDFlow.success(unpaidOrderResult.data)
        }

        // if error, then return the error itself
        return MFDFlow.error(unpaidOrderResult.error)
    }
}
