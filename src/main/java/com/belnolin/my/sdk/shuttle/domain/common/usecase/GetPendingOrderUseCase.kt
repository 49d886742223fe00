/*
 * Finds the pending order and loads its group order, returning that group order paired with the
 * pending order's payment id. The two repository calls must run in this order, since the second
 * needs the groupId and paymentId from the first. A failure at either step returns that step's
 * error and ends the call.
 */
package com.belnolin.my.sdk.shuttle.domain.common.usecase

import com.belnolin.my.sdk.foundation.domain.common.MFDFlow
import com.belnolin.my.sdk.shuttle.domain.order.MSTGroupOrder
import com.belnolin.my.sdk.shuttle.domain.order.repository.OrderRepository
import com.belnolin.my.sdk.shuttle.utils.component.MSTBaseUseCase

class GetPendingOrderUseCase(
    private val repository: OrderRepository
): MSTBaseUseCase() {

    suspend operator fun invoke(): MFDFlow<Pair<MSTGroupOrder, Long>> {

        val flowPendingOrder = repository.getPendingOrder()
        if (flowPendingOrder.isSuccess) {
            // call get group order by id
            val dataFromLocal = flowPendingOrder.data

            val flowGroupOrder = repository.getGroupOrderById(
                id = dataFromLocal.groupId,
                selectedTripId = dataFromLocal.paymentId
            )

            if (flowGroupOrder.isSuccess) {
                // The second value is the same paymentId that was sent as selectedTripId.
                return MFDFlow.success(
                    Pair(
                        first = flowGroupOrder.data,
                        second = flowPendingOrder.data.paymentId
                    )
                )
            } else {
                return MFDFlow.error(flowGroupOrder.error)
            }
        } else {
            return MFDFlow.error(flowPendingOrder.error)
        }
    }
}
