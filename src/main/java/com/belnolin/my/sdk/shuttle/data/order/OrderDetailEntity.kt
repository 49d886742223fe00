package com.belnolin.my.sdk.shuttle.data.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every field is nullable, and the type nests itself through relatedOrderItem and
 * rescheduledOrder. Parceling, serialization, equals and hashCode therefore recurse once per
 * linked order. The nested fee, passenger, payment and refund types must also be both Parcelable
 * and Serializable for either annotation to compile.
 */
@Parcelize
@Serializable
data class OrderDetailEntity(
    val id: Long?,
    val relatedOrderItemId: Long?,
    val relatedOrderItem: OrderDetailEntity?,
    val orderTransactionId: Long?,
    val rescheduledOrderId: Long?,
    val rescheduledOrder: OrderDetailEntity?,
    val rescheduledTicketPrice: Double?,
    val arrivalCity: String?,
    val arrivalShelterCode: String?,
    val arrivalShelter: String?,
    val arrivalShelterAddress: String?,
    val arrivalShelterMap: String?,
    val arrivalTime: String?,
    val bookingId: String?,
    val departureCity: String?,
    val departureShelterCode: String?,
    val departureShelter: String?,
    val departureShelterAddress: String?,
    val departureShelterMap: String?,
    val invoiceUrl: String?,
    val eticketUrl: String?,
    val departureTime: String?,
    val estimatedTime: String?,
    val expiredAt: String?,
    val isRefundable: Boolean?,
    val isReschedulable: Boolean?,
    val maxReschedulePolicyMinute: Int?,
    val maxCancelPolicyMinute: Int?,
    val orderFees: List<OrderFeesEntity>?,
    val passenger: List<OrderPassengerEntity>?,
    val payment: OrderPaymentEntity?,
    val paymentId: Long?,
    val refundDetail: OrderRefundDetailEntity?,
    val serviceId: String?,
    val serviceType: String?,
    val serviceName: String?,
    val status: String?,
    val ticketPrice: Double?,
    val totalPassenger: Int?,
    val totalPrice: Double?,
    val totalTicketPrice: Double?,
    val travelType: String?,
    val vesselId: Int?,
    val vesselName: String?,
    val imageUrl: String?,
    val createdAt: String?,
    val userEmail: String?,
    val userName: String?,
    val userPhone: String?,
    val orderStatusDisplay: String?,
    val paymentStatusDisplay: String?,
    val isActive: Boolean?,
    val isFinish: Boolean?,
    val tripPurpose: String?,
) : Parcelable
