package com.zalnelin.bluebird.domain.order

import com.haroldadmin.cnradapter.NetworkResponse
import com.zalnelin.bluebird.data.order.response.RescheduleConfirmationInfoResponse
import com.zalnelin.bluebird.utils.constant.type.ProductEnum
import com.zalnelin.bluebird.utils.response.ErrorResponse
import com.zalnelin.bluebird.utils.response.RetrofitResponse

class RescheduleConfirmInfoUseCase(
    private val orderRepository: OrderRepository

) {
    suspend operator fun invoke(product: ProductEnum, orderId: Long, scheduleTime: String) =
        getRescheduleConfirmInfo(product, orderId, scheduleTime)

    /**
     * Returns the repository response as is. A success may carry a null body, and the list may be
     * empty, so check both before reading entries. scheduleTime is forwarded without any parsing
     * or validation.
     */
    suspend fun getRescheduleConfirmInfo(
        product: ProductEnum, orderId: Long, scheduleTime: String
    ): NetworkResponse<RetrofitResponse<List<RescheduleConfirmationInfoResponse>>?, ErrorResponse<String>> {
        val response = orderRepository.rescheduleConfirmationInfo(
            productType = product, orderId = orderId, scheduleTime = scheduleTime
        )
        return response
    }
}
