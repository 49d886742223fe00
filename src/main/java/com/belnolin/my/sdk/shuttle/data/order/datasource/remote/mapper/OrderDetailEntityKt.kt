/*
 * Converts a remote order-detail entity into the MSTOrderDetail domain model, replacing each
 * missing field with a default through orZero, orFalse, orEmpty or defaultIfNullOrBlank. Nested
 * trip, shelter, payment, refund, service, vessel, summary, attachment and customer objects are
 * always built, even when their source parts are null. Related and rescheduled orders are mapped
 * by calling the same function recursively. The mapped rescheduled order also goes to the
 * passenger mapper, which uses it to work out each passenger's outstanding price. Status, payment
 * status, travel type and fee type are turned into enum-like values through their lookup
 * functions.
 */
package com.belnolin.my.sdk.shuttle.data.order.datasource.remote.mapper

import com.belnolin.my.sdk.foundation.domain.fee.MFDFeeType
import com.belnolin.my.sdk.foundation.utils.extension.defaultIfNullOrBlank
import com.belnolin.my.sdk.foundation.utils.extension.orFalse
import com.belnolin.my.sdk.foundation.utils.extension.orZero
import com.belnolin.my.sdk.shuttle.data.order.OrderDetailEntity
import com.belnolin.my.sdk.shuttle.domain.area.MSTTravelType
import com.belnolin.my.sdk.shuttle.domain.order.MSTOrderDetail
import com.belnolin.my.sdk.shuttle.domain.order.MSTOrderState
import com.belnolin.my.sdk.shuttle.domain.order.MSTPaymentState

/**
 * The optional reschedulePreviousOrder lets a caller supply the earlier order when the entity does
 * not embed one. Its passengers' actual prices become the baseline for each current passenger's
 * outstanding price.
 */
internal fun OrderDetailEntity.asMSTOrderDetail(
    reschedulePreviousOrder: OrderDetailEntity? = null,
): MSTOrderDetail {
    // When present, the entity's own rescheduledOrder takes precedence over the parameter. The
    // chosen order is mapped without a previous order of its own, so its passengers' outstanding
    // prices are measured against nothing unless it embeds its own rescheduledOrder. Mapping it
    // once here and reusing the result for both the rescheduledOrder field and the passenger
    // comparison avoids a second mapping.
    val rescheduleOrder = (rescheduledOrder ?: reschedulePreviousOrder)?.asMSTOrderDetail()
    // relatedOrder is also mapped with no previous order. For example, a related passenger with
    // actual price 100 gets an outstanding price of 100 unless that related order embeds a
    // rescheduled order.
    return MSTOrderDetail(
        id = id.orZero(),
        groupId = orderTransactionId.orZero(),
        relatedId = relatedOrderItemId.orZero(),
        relatedOrder = relatedOrderItem?.asMSTOrderDetail(),
        rescheduledOrderId = rescheduledOrderId.orZero(),
        rescheduledOrder = rescheduleOrder,
        rescheduledTicketPrice = rescheduledTicketPrice.orZero(),
        bookingId = bookingId.orEmpty(),
        arrival = MSTOrderDetail.MSTOrderTrip(
            city = arrivalCity.orEmpty(),
            shelter = MSTOrderDetail.MSTOrderTripShelter(
                code = arrivalShelterCode.orEmpty(),
                name = arrivalShelter.orEmpty(),
                address = arrivalShelterAddress.orEmpty(),
                map = arrivalShelterMap.orEmpty(),
            ),
            time = arrivalTime.orEmpty(),
        ),
        departure = MSTOrderDetail.MSTOrderTrip(
            city = departureCity.orEmpty(),
            shelter = MSTOrderDetail.MSTOrderTripShelter(
                code = departureShelterCode.orEmpty(),
                name = departureShelter.orEmpty(),
                address = departureShelterAddress.orEmpty(),
                map = departureShelterMap.orEmpty(),
            ),
            time = departureTime.orEmpty(),
        ),
        estimatedTime = estimatedTime.orEmpty(),
        expiredAt = expiredAt.orEmpty(),
        isRefundable = isRefundable.orFalse(),
        isRescheduleAble = isReschedulable.orFalse(),
        maxReschedulePolicyMinute = maxReschedulePolicyMinute.orZero(),
        maxCancelPolicyMinute = maxCancelPolicyMinute.orZero(),
        orderFees = orderFees?.map {
            // A null fee list becomes an empty list. Null elements are not dropped, however; each
            // one still yields a fee entry made entirely of defaults. This differs from
            // passengers, where null elements are discarded.
            MSTOrderDetail.MSTOrderFees(
                fee = it?.fee.orZero(),
                id = it?.id.orZero(),
                orderItemId = it?.orderItemId.orZero(),
                type = MFDFeeType.getByType(it?.type.orEmpty())
            )
        } ?: emptyList(),
        passengers = passenger.asMSTOrderPassengers(rescheduleOrder?.passengers),
        payment = MSTOrderDetail.MSTOrderPayment(
            id = payment?.id.orZero(),
            identifier = payment?.identifier.orEmpty(),
            paymentMethod = payment?.paymentMethod.orEmpty(),
            amount = payment?.amount.orZero(),
            expiredAt = payment?.expiredAt.orEmpty(),
            orderTransactionId = payment?.orderTransactionId.orZero(),
            paymentAt = payment?.paymentAt.orEmpty(),
            status = MSTPaymentState.findById(payment?.status),
            statusDisplay = paymentStatusDisplay.defaultIfNullOrBlank("payment_status_display"),
            displayName = payment?.paymentDisplayName.defaultIfNullOrBlank("payment_display_name"),
            icon = payment?.paymentMethodIcon.orEmpty(),
        ),
        refundDetail = MSTOrderDetail.MSTOrderRefundDetail(
            accountName = refundDetail?.refundAccountName.orEmpty(),
            accountNumber = refundDetail?.refundAccountNumber.orEmpty(),
            amount = refundDetail?.refundAmount.orZero(),
            bankName = refundDetail?.bankName.orEmpty(),
            charge = refundDetail?.refundCharge.orZero(),
            completeAt = refundDetail?.refundCompleteAt.orEmpty(),
            reason = refundDetail?.refundReason.orEmpty(),
            total = refundDetail?.totalPayment.orZero(),
        ),
        status = MSTOrderState.findById(status),
        statusDisplay = orderStatusDisplay.defaultIfNullOrBlank("order_status_display"),
        travelType = MSTTravelType.findById(travelType),
        service = MSTOrderDetail.MSTOrderService(
            id = serviceId.orEmpty(),
            type = serviceType.orEmpty(),
            name = serviceName.orEmpty(),
        ),
        vessel = MSTOrderDetail.MSTOrderVessel(
            id = vesselId.orZero(),
            name = vesselName.orEmpty(),
            icon = imageUrl.orEmpty(),
        ),
        summary = MSTOrderDetail.MSTOrderSummary(
            ticketPrice = ticketPrice.orZero(),
            totalPassenger = totalPassenger.orZero(),
            totalPrice = totalPrice.orZero(),
            totalTicketPrice = totalTicketPrice.orZero(),
        ),
        attachment = MSTOrderDetail.MSTOrderAttachment(
            invoiceUrl = invoiceUrl.orEmpty(),
            eticketUrl = eticketUrl.orEmpty(),
        ),
        createdAt = createdAt.orEmpty(),
        customer = MSTOrderDetail.MSTOrderCustomer(
            name = userName.orEmpty(),
            email = userEmail.orEmpty(),
            phone = userPhone.orEmpty(),
        ),
        isActive = isActive.orFalse(),
        isFinish = isFinish.orFalse(),
        tripPurpose = tripPurpose.orEmpty(),
    )
}
