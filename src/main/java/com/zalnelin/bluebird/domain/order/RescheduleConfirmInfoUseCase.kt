package com.zalnelin.bluebird.domain.order

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.order.response.RescheduleConfirmationInfoResponse
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import com.zalnelin.bluebird.utils.response.GenericErrorResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse

class RescheduleConfirmInfoUseCase(
    private val orderRepository: OrderRepository

) {
    suspend operator fun invoke(product: ProductEnum, orderId: Long, scheduleTime: String) =
        getRescheduleConfirmInfo(product, orderId, scheduleTime)

    /**
     * Returns the repository response as is. A success may carry a null body, so check it before
     * reading it. scheduleTime is forwarded without any parsing
     * or validation.
     */
    suspend fun getRescheduleConfirmInfo(
        product: ProductEnum, orderId: Long, scheduleTime: String
    ): NetworkResponse<RetrofitResponse<RescheduleConfirmationInfoResponse>?, GenericErrorResponse> {
        val response = orderRepository.rescheduleConfirmationInfo(
            product, orderId, scheduleTime
        )
        return response
    }
}
