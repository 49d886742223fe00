package com.belnolin.my.sdk.shuttle.domain.order.usecase

import com.belnolin.my.sdk.foundation.domain.common.MFDFlow
import com.belnolin.my.sdk.shuttle.feature.summary.widget.summary.MSTSummaryWidget
import com.belnolin.my.sdk.foundation.utils.component.MFDBaseUseCase
import com.belnolin.my.sdk.shuttle.domain.order.MSTPaymentState
import com.belnolin.my.sdk.shuttle.domain.order.repository.OrderRepository
import com.belnolin.my.sdk.shuttle.domain.order.usecase.session.GetSessionUseCase

/**
 * This usecase returns the summary of order that users need to pay
 * It consumes the session use case for the passenger data.
 */
internal class GetSummaryUseCase(
    private val getSessionUseCase: GetSessionUseCase,
    private val transformSummaryUseCase: TransformSummaryUseCase,
    private val orderRepository: OrderRepository
) : MFDBaseUseCase() {

    /**
     * this method will fetch the summary based on current active session
     * @return MFDFlow of MSTSummaryWidget
     */
    suspend operator fun invoke(): MFDFlow<MSTSummaryWidget> {
        // fetch the current cart session
        val session = getSessionUseCase()

        // When the session holds a rescheduled order id, the order detail is requested first with
        // an empty callback, then read from memory below by the same id.
        if (session.reschedule?.rescheduledOrderId != null) {
            orderRepository.getOrderDetail(
                session.reschedule?.rescheduledOrderId?.toLongOrNull() ?: 0L
            ) {

            }
        }

        // A missing or non-numeric rescheduled order id is looked up as 0L.
        val orderDetail =
            orderRepository.getOrderDetailFromMemoryById(
                session.reschedule?.rescheduledOrderId?.toLongOrNull() ?: 0L
            )

        // the already paid price of the rescheduled order is deducted from the total
        var discount = 0.0

        // Only a PAID rescheduled order adds a discount: the sum of each of its passengers'
        // actualPrice.
        if (orderDetail?.payment?.status == MSTPaymentState.PAID) {
            orderDetail.passengers.forEach {
                discount += it.actualPrice
            }
        }

        var totalAmount = 0.0
        // Every seat assigned to every session passenger adds its price.
        session.takePassengers().forEach { passenger ->
            val seatAssignedAmount = passenger.seatAssigned.sumOf { it.price }
            totalAmount += seatAssignedAmount
        }

        totalAmount -= discount
        // The total never goes negative: seats worth 150.0 against 200.0 already paid give 0.0,
        // not -50.0.
        if (totalAmount < 0.0) totalAmount = 0.0

        // return summary flow to transformer use case
        return MFDFlow.success(transformSummaryUseCase(getSessionUseCase() to totalAmount))
    }
}
