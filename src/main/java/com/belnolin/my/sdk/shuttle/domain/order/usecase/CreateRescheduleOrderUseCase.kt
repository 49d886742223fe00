/*
 * Reschedules an order with the same flow as CreateOrderUseCase, except the second step is
 * rescheduleOrder, which yields an MSTOrderDetail. upsertSession supplies the id passed to it.
 * Filters, session and pre-payment are cleared only when both steps succeed. The first failing
 * step's error is returned.
 */
package com.belnolin.my.sdk.shuttle.domain.order.usecase

import com.belnolin.my.sdk.shuttle.domain.order.MSTOrderDetail

import com.belnolin.my.sdk.foundation.domain.common.MFDFlow
import com.belnolin.my.sdk.foundation.utils.component.MFDBaseUseCase
import com.belnolin.my.sdk.shuttle.domain.order.repository.OrderRepository
import com.belnolin.my.sdk.shuttle.domain.order.usecase.session.ClearSessionUseCase
import com.belnolin.my.sdk.shuttle.domain.schedule.usecase.ClearAllFiltersUseCase

class CreateRescheduleOrderUseCase(
    private val orderRepository: OrderRepository,
    private val clearAllFiltersUseCase: ClearAllFiltersUseCase,
    private val clearSessionUseCase: ClearSessionUseCase,
    private val clearPrePaymentUseCase: ClearPrePaymentUseCase,
) : MFDBaseUseCase() {

    suspend operator fun invoke(): MFDFlow<MSTOrderDetail> {
        val responseSessionId = orderRepository.upsertSession()

        if (responseSessionId.isError) {
            return MFDFlow.error(responseSessionId.error)
        }

        // The upserted session id, not an existing order id, is what rescheduleOrder receives
        // here.
        val response = orderRepository.rescheduleOrder(responseSessionId.data)

        if (!response.isSuccess) {
            return MFDFlow.error(response.error)
        }

        // Clearing happens only after a successful reschedule, so an error leaves the filters,
        // session and pre-payment unchanged.
        clearAllFiltersUseCase()
        clearSessionUseCase.invoke()
        clearPrePaymentUseCase.invoke()

        return MFDFlow.success(response.data)
    }
}
