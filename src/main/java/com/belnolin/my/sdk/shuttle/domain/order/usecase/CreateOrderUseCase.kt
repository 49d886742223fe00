/*
 * Places a shuttle order in two repository steps: upsertSession yields an id, and createOrder uses
 * that id as its request id. Filters, session and pre-payment are cleared only after both steps
 * succeed. Any failure returns that step's error and leaves this state untouched.
 */
package com.belnolin.my.sdk.shuttle.domain.order.usecase

import com.belnolin.my.sdk.shuttle.domain.order.MSTGroupOrder

import com.belnolin.my.sdk.foundation.domain.common.MFDFlow
import com.belnolin.my.sdk.foundation.utils.component.MFDBaseUseCase
import com.belnolin.my.sdk.shuttle.domain.order.repository.OrderRepository
import com.belnolin.my.sdk.shuttle.domain.order.usecase.session.ClearSessionUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.ClearAllFiltersUseCase

class CreateOrderUseCase(
    private val orderRepository: OrderRepository,
    private val clearAllFiltersUseCase: ClearAllFiltersUseCase,
    private val clearSessionUseCase: ClearSessionUseCase,
    private val clearPrePaymentUseCase: ClearPrePaymentUseCase
) : MFDBaseUseCase() {

    suspend operator fun invoke(): MFDFlow<MSTGroupOrder> {
        val responseSessionId = orderRepository.upsertSession()

        if (responseSessionId.isError) {
            return MFDFlow.error(responseSessionId.error)
        }

        // The data field is read only after the error check above, so it comes from a successful
        // upsert.
        val response = orderRepository.createOrder(responseSessionId.data)

        if (!response.isSuccess) {
            return MFDFlow.error(response.error)
        }

        // Clearing happens only on success, so a failed create keeps the filters, session and
        // pre-payment as they were.
        clearAllFiltersUseCase()
        clearSessionUseCase.invoke()
        clearPrePaymentUseCase.invoke()

        return MFDFlow.success(response.data)
    }
}
