/*
 * Fetches an order's detail from the repository, passing on the optional onDetail callback and
 * mapping the response to a success or error flow.
 */
package com.belnolin.my.sdk.shuttle.domain.order.usecase

import com.belnolin.my.sdk.foundation.domain.common.MFDFlow
import com.belnolin.my.sdk.foundation.utils.component.MFDBaseUseCase
import com.belnolin.my.sdk.shuttle.domain.order.MSTOrderDetail
import com.belnolin.my.sdk.shuttle.domain.order.repository.OrderRepository

class GetOrderDetailUseCase(
    private val orderRepository: OrderRepository,
) : MFDBaseUseCase() {
    suspend operator fun invoke(
        orderId: Long,
        onDetail: ((detail: MSTOrderDetail) -> Unit)?
    ): MFDFlow<MSTOrderDetail> {
        // A null onDetail is replaced by a no-op lambda, so the repository always receives a
        // callback.
        val response = orderRepository.getOrderDetail(orderId, onDetail ?: {})
        if (response.isSuccess) {
            return MFDFlow.success(response.data)
        }
        return MFDFlow.error(response.error)
    }
}
