/*
 * Builds the payment-detail widget for an unpaid group order. It loads the order, resolves the
 * payment id, picks a pre-payment, stores it and then transforms it into the widget. A load
 * failure or an unknown id returns an error flow, and in that case nothing is stored.
 */
package com.belnolin.my.sdk.shuttle.domain.order.usecase

import com.belnolin.my.sdk.shuttle.feature.common.widget.detailPayment.MSTDetailPaymentWidget

import com.belnolin.my.sdk.foundation.domain.common.MFDFlow
import com.belnolin.my.sdk.foundation.utils.component.MFDBaseUseCase
import com.belnolin.my.sdk.shuttle.domain.order.MSTPaymentMethod
import com.belnolin.my.sdk.shuttle.domain.order.MSTPrePayment
import com.belnolin.my.sdk.shuttle.domain.order.MSTUnpaidGroupOrderDetail

class GetUnpaidPaymentUseCase(
    private val getUnpaidGroupOrderDetailUseCase: GetUnpaidGroupOrderDetailUseCase,
    private val transformUnpaidPaymentUseCase: TransformUnpaidPaymentUseCase,
    private val setPrePaymentUseCase: SetPrePaymentUseCase
) : MFDBaseUseCase() {

    suspend operator fun invoke(id: Long, paymentMethod: MSTPaymentMethod, defaultTripPurpose: String, isNeedChange: Boolean, bookingId: Long?): MFDFlow<MSTDetailPaymentWidget> {
        val unpaid = getUnpaidGroupOrderDetailUseCase.invoke(id, bookingId)
        val unpaidData: MSTUnpaidGroupOrderDetail
        if (unpaid.isSuccess) {
            val data = unpaid.data as MSTUnpaidGroupOrderDetail
            // A rescheduled order does not carry its related order along
            unpaidData = data.copy(relatedOrderDetail = data.relatedOrderDetail.takeIf {
                !data.orderDetail.isFromRescheduled()
            })
        } else {
            return MFDFlow.error(unpaid.error)
        }

        // The id may match the main order's group or the related order's id. With no match, or a
        // null payment id, the call stops with an error. A rescheduled order's related order was
        // cleared above, so only its group id can match.
        val paymentId = when {
            unpaidData.orderDetail.groupId == id -> unpaidData.orderDetail.payment.id
            unpaidData.relatedOrderDetail?.id == id -> unpaidData.relatedOrderDetail?.payment?.id
            else -> null
        } ?: return MFDFlow.error("Payment ID Not Found")

        // A rescheduled order keeps the payment already on it and its own trip purpose, falling
        // back to the default. Other orders use the caller's chosen method.
        val prePayment = if (unpaidData.orderDetail.isFromRescheduled()) {
            with(unpaidData.orderDetail.payment) {
                MSTPrePayment(this.id, this.paymentMethod, identifier, displayName, icon, unpaidData.orderDetail.rescheduledOrder?.tripPurpose ?: defaultTripPurpose)
            }
        } else {
            MSTPrePayment(paymentId, paymentMethod.paymentMethod, paymentMethod.identifier, paymentMethod.displayName, paymentMethod.icon.large, defaultTripPurpose)
        }

        // The pre-payment is stored under the resolved payment id before the widget is built.
        setPrePaymentUseCase.invoke(paymentId, prePayment)
        val result = transformUnpaidPaymentUseCase.invoke(Triple(prePayment, unpaidData, isNeedChange))
        return MFDFlow.success(result)
    }
}
