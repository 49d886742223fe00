package com.belnolin.my.sdk.shuttle.data.order

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Parcelable mirror of the order-detail JSON. An order can nest another full order through
 * relatedOrderItem and rescheduledOrder, so one parcel may hold a chain of orders.
 */
@Serializable
data class OrderDetailEntity(
    @SerialName("id") val id: Long?,
    @SerialName("related_order_item_id") val relatedOrderItemId: Long?,
    @SerialName("related_order_item") val relatedOrderItem: OrderDetailEntity?,
    @SerialName("order_transaction_id") val orderTransactionId: Long?,
    @SerialName("rescheduled_order_id") val rescheduledOrderId: Long?,
    @SerialName("rescheduled_order") val rescheduledOrder: OrderDetailEntity?,
    @SerialName("rescheduled_ticket_price") val rescheduledTicketPrice: Double?,
    @SerialName("arrival_city") val arrivalCity: String?,
    @SerialName("arrival_code") val arrivalShelterCode: String?,
    @SerialName("arrival_shelter") val arrivalShelter: String?,
    @SerialName("arrival_shelter_address") val arrivalShelterAddress: String?,
    @SerialName("arrival_shelter_map") val arrivalShelterMap: String?,
    @SerialName("arrival_time") val arrivalTime: String?,
    @SerialName("booking_id") val bookingId: String?,
    @SerialName("departure_city") val departureCity: String?,
    @SerialName("departure_code") val departureShelterCode: String?,
    @SerialName("departure_shelter") val departureShelter: String?,
    @SerialName("departure_shelter_address") val departureShelterAddress: String?,
    @SerialName("departure_shelter_map") val departureShelterMap: String?,
    @SerialName("invoice_url") val invoiceUrl: String?,
    @SerialName("eticket_url") val eticketUrl: String?,
    @SerialName("departure_time") val departureTime: String?,
    @SerialName("estimated_time") val estimatedTime: String?,
    @SerialName("expired_at") val expiredAt: String?,
    @SerialName("is_refundable") val isRefundable: Boolean?,
    @SerialName("is_reschedulable") val isReschedulable: Boolean?,
    @SerialName("max_reschedule_policy_minute") val maxReschedulePolicyMinute: Int?,
    @SerialName("max_cancel_policy_minute") val maxCancelPolicyMinute: Int?,
    @SerialName("order_fees") val orderFees: List<OrderFeesEntity>?,
    @SerialName("passenger") val passenger: List<OrderPassengerEntity>?,
    @SerialName("payment") val payment: OrderPaymentEntity?,
    @SerialName("payment_id") val paymentId: Long?,
    @SerialName("refund_detail") val refundDetail: OrderRefundDetailEntity?,
    @SerialName("service_id") val serviceId: String?,
    @SerialName("service_type") val serviceType: String?,
    @SerialName("service_name") val serviceName: String?,
    @SerialName("status") val status: String?,
    @SerialName("ticket_price") val ticketPrice: Double?,
    @SerialName("total_passenger") val totalPassenger: Int?,
    @SerialName("total_price") val totalPrice: Double?,
    @SerialName("total_ticket_price") val totalTicketPrice: Double?,
    @SerialName("travel_type") val travelType: String?,
    @SerialName("vessel_id") val vesselId: Int?,
    @SerialName("vessel_name") val vesselName: String?,
    @SerialName("image_url") val imageUrl: String?,
    @SerialName("created_at") val createdAt: String?,
    @SerialName("user_email") val userEmail: String?,
    @SerialName("user_name") val userName: String?,
    @SerialName("user_phone") val userPhone: String?,
    @SerialName("order_status_display") val orderStatusDisplay: String?,
    @SerialName("payment_status_display") val paymentStatusDisplay: String?,
    @SerialName("is_active") val isActive: Boolean?,
    @SerialName("is_finish") val isFinish: Boolean?,
    @SerialName("trip_purpose") val tripPurpose: String?
) : Parcelable {
    // The byte layout is set purely by the order of these writes. Whatever rebuilds the object
    // must read the same fields in the same order and with the same markers, or every later field
    // shifts and decodes as garbage. Each nullable non-String field is written as an int marker (0
    // = null, 1 = present), followed by the value only when the marker is 1.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeLong(id) }
        if (relatedOrderItemId == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeLong(relatedOrderItemId) }
        // The nested order is written inline by calling its writeToParcel directly, not through
        // writeParcelable. No class name goes into the parcel, so the reader must rebuild it
        // inline at this exact position.
        if (relatedOrderItem == null) dest.writeInt(0) else { dest.writeInt(1); relatedOrderItem.writeToParcel(dest, flags) }
        if (orderTransactionId == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeLong(orderTransactionId) }
        if (rescheduledOrderId == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeLong(rescheduledOrderId) }
        if (rescheduledOrder == null) dest.writeInt(0) else { dest.writeInt(1); rescheduledOrder.writeToParcel(dest, flags) }
        if (rescheduledTicketPrice == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeDouble(rescheduledTicketPrice) }
        // Strings carry no separate marker because writeString encodes null itself.
        dest.writeString(arrivalCity)
        dest.writeString(arrivalShelterCode)
        dest.writeString(arrivalShelter)
        dest.writeString(arrivalShelterAddress)
        dest.writeString(arrivalShelterMap)
        dest.writeString(arrivalTime)
        dest.writeString(bookingId)
        dest.writeString(departureCity)
        dest.writeString(departureShelterCode)
        dest.writeString(departureShelter)
        dest.writeString(departureShelterAddress)
        dest.writeString(departureShelterMap)
        dest.writeString(invoiceUrl)
        dest.writeString(eticketUrl)
        dest.writeString(departureTime)
        dest.writeString(estimatedTime)
        dest.writeString(expiredAt)
        // Booleans use two ints when present. For example, false is written as 1 then 0, true as 1
        // then 1, and null as a single 0.
        if (isRefundable == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(if (isRefundable) 1 else 0) }
        if (isReschedulable == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(if (isReschedulable) 1 else 0) }
        if (maxReschedulePolicyMinute == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(maxReschedulePolicyMinute) }
        if (maxCancelPolicyMinute == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(maxCancelPolicyMinute) }
        // A present list is written as marker 1, then the size, then a 0/1 marker before each
        // element. Three fees give 1, 3, then three (1, fee) pairs. An empty list writes 1, 0 and
        // nothing more, which keeps it distinct from null.
        if (orderFees == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(orderFees.size); orderFees.forEach { if (it == null) dest.writeInt(0) else { dest.writeInt(1); it.writeToParcel(dest, flags) } } }
        if (passenger == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(passenger.size); passenger.forEach { if (it == null) dest.writeInt(0) else { dest.writeInt(1); it.writeToParcel(dest, flags) } } }
        // Nested payment and refund entities are also written inline with their own writeToParcel,
        // after a presence marker.
        if (payment == null) dest.writeInt(0) else { dest.writeInt(1); payment.writeToParcel(dest, flags) }
        if (paymentId == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeLong(paymentId) }
        if (refundDetail == null) dest.writeInt(0) else { dest.writeInt(1); refundDetail.writeToParcel(dest, flags) }
        dest.writeString(serviceId)
        dest.writeString(serviceType)
        dest.writeString(serviceName)
        dest.writeString(status)
        if (ticketPrice == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeDouble(ticketPrice) }
        if (totalPassenger == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(totalPassenger) }
        if (totalPrice == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeDouble(totalPrice) }
        if (totalTicketPrice == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeDouble(totalTicketPrice) }
        dest.writeString(travelType)
        if (vesselId == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(vesselId) }
        dest.writeString(vesselName)
        dest.writeString(imageUrl)
        dest.writeString(createdAt)
        dest.writeString(userEmail)
        dest.writeString(userName)
        dest.writeString(userPhone)
        dest.writeString(orderStatusDisplay)
        dest.writeString(paymentStatusDisplay)
        if (isActive == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(if (isActive) 1 else 0) }
        if (isFinish == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(if (isFinish) 1 else 0) }
        // This is the last field. Any new property must be added to both this writer and the
        // reading side at the same position.
        dest.writeString(tripPurpose)
    }

}
