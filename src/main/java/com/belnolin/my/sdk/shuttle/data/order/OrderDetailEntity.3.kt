package com.belnolin.my.sdk.shuttle.data.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each order can nest another order through relatedOrderItem and rescheduledOrder, so both
 * decoding and parcelling recurse as deep as the response nests. None of the properties has a
 * default value, so kotlinx.serialization treats every key as required: a response that leaves a
 * key out fails to decode, while an explicit JSON null is accepted. A Json instance with
 * explicitNulls disabled reads missing nullable keys as null instead. Times, dates and URLs stay
 * as raw strings and are never parsed or checked here. Prices are Doubles. Parcelize needs every
 * nested entity type to be parcelable, and adding a property changes both the JSON contract and
 * the parcel layout.
 */
@Parcelize
@Serializable
data class OrderDetailEntity(
    @SerialName("id")
    val id: Long?,
    @SerialName("related_order_item_id")
    val relatedOrderItemId: Long?,
    @SerialName("related_order_item")
    val relatedOrderItem: OrderDetailEntity?,
    @SerialName("order_transaction_id")
    val orderTransactionId: Long?,
    @SerialName("rescheduled_order_id")
    val rescheduledOrderId: Long?,
    @SerialName("rescheduled_order")
    val rescheduledOrder: OrderDetailEntity?,
    @SerialName("rescheduled_ticket_price")
    val rescheduledTicketPrice: Double?,
    @SerialName("arrival_city")
    val arrivalCity: String?,
    @SerialName("arrival_shelter_code")
    val arrivalShelterCode: String?,
    @SerialName("arrival_shelter")
    val arrivalShelter: String?,
    @SerialName("arrival_shelter_address")
    val arrivalShelterAddress: String?,
    @SerialName("arrival_shelter_map")
    val arrivalShelterMap: String?,
    @SerialName("arrival_time")
    val arrivalTime: String?,
    @SerialName("booking_id")
    val bookingId: String?,
    @SerialName("departure_city")
    val departureCity: String?,
    @SerialName("departure_shelter_code")
    val departureShelterCode: String?,
    @SerialName("departure_shelter")
    val departureShelter: String?,
    @SerialName("departure_shelter_address")
    val departureShelterAddress: String?,
    @SerialName("departure_shelter_map")
    val departureShelterMap: String?,
    @SerialName("invoice_url")
    val invoiceUrl: String?,
    @SerialName("eticket_url")
    val eticketUrl: String?,
    @SerialName("departure_time")
    val departureTime: String?,
    @SerialName("estimated_time")
    val estimatedTime: String?,
    @SerialName("expired_at")
    val expiredAt: String?,
    @SerialName("is_refundable")
    val isRefundable: Boolean?,
    @SerialName("is_reschedulable")
    val isReschedulable: Boolean?,
    @SerialName("max_reschedule_policy_minute")
    val maxReschedulePolicyMinute: Int?,
    @SerialName("max_cancel_policy_minute")
    val maxCancelPolicyMinute: Int?,
    @SerialName("order_fees")
    val orderFees: List<OrderFeesEntity>?,
    @SerialName("passenger")
    val passenger: List<OrderPassengerEntity>?,
    @SerialName("payment")
    val payment: OrderPaymentEntity?,
    @SerialName("payment_id")
    val paymentId: Long?,
    @SerialName("refund_detail")
    val refundDetail: OrderRefundDetailEntity?,
    @SerialName("service_id")
    val serviceId: String?,
    @SerialName("service_type")
    val serviceType: String?,
    @SerialName("service_name")
    val serviceName: String?,
    @SerialName("status")
    val status: String?,
    @SerialName("ticket_price")
    val ticketPrice: Double?,
    @SerialName("total_passenger")
    val totalPassenger: Int?,
    @SerialName("total_price")
    val totalPrice: Double?,
    @SerialName("total_ticket_price")
    val totalTicketPrice: Double?,
    @SerialName("travel_type")
    val travelType: String?,
    @SerialName("vessel_id")
    val vesselId: Int?,
    @SerialName("vessel_name")
    val vesselName: String?,
    @SerialName("image_url")
    val imageUrl: String?,
    @SerialName("created_at")
    val createdAt: String?,
    @SerialName("user_email")
    val userEmail: String?,
    @SerialName("user_name")
    val userName: String?,
    @SerialName("user_phone")
    val userPhone: String?,
    @SerialName("order_status_display")
    val orderStatusDisplay: String?,
    @SerialName("payment_status_display")
    val paymentStatusDisplay: String?,
    @SerialName("is_active")
    val isActive: Boolean?,
    @SerialName("is_finish")
    val isFinish: Boolean?,
    @SerialName("trip_purpose")
    val tripPurpose: String?,
) : Parcelable {

}
