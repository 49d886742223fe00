package com.belnolin.my.sdk.shuttle.data.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every field is nullable and defaults to null, so decoding accepts a payload that omits any key,
 * and the no-argument constructor builds an empty order. relatedOrderItem and rescheduledOrder
 * nest this same type, so parceling and serialization recurse as deep as the data nests.
 */
@Parcelize
@Serializable
data class OrderDetailEntity(
    val id: Long? = null,
    val relatedOrderItemId: Long? = null,
    val relatedOrderItem: OrderDetailEntity? = null,
    val orderTransactionId: Long? = null,
    val rescheduledOrderId: Long? = null,
    val rescheduledOrder: OrderDetailEntity? = null,
    val rescheduledTicketPrice: Double? = null,
    // Route
    val arrivalCity: String? = null,
    val arrivalShelterCode: String? = null,
    val arrivalShelter: String? = null,
    val arrivalShelterAddress: String? = null,
    val arrivalShelterMap: String? = null,
    val arrivalTime: String? = null,
    val bookingId: String? = null,
    val departureCity: String? = null,
    val departureShelterCode: String? = null,
    val departureShelter: String? = null,
    val departureShelterAddress: String? = null,
    val departureShelterMap: String? = null,
    val invoiceUrl: String? = null,
    val eticketUrl: String? = null,
    val departureTime: String? = null,
    val estimatedTime: String? = null,
    val expiredAt: String? = null,
    val isRefundable: Boolean? = null,
    val isReschedulable: Boolean? = null,
    val maxReschedulePolicyMinute: Int? = null,
    val maxCancelPolicyMinute: Int? = null,
    val orderFees: List<OrderFeesEntity?>? = null,
    val passenger: List<OrderPassengerEntity?>? = null,
    // Payment
    val payment: OrderPaymentEntity? = null,
    val paymentId: Long? = null,
    val refundDetail: OrderRefundDetailEntity? = null,
    val serviceId: String? = null,
    val serviceType: String? = null,
    val serviceName: String? = null,
    val status: String? = null,
    val ticketPrice: Double? = null,
    val totalPassenger: Int? = null,
    val totalPrice: Double? = null,
    val totalTicketPrice: Double? = null,
    val travelType: String? = null,
    val vesselId: Int? = null,
    val vesselName: String? = null,
    val imageUrl: String? = null,
    val createdAt: String? = null,
    val userEmail: String? = null,
    val userName: String? = null,
    val userPhone: String? = null,
    val orderStatusDisplay: String? = null,
    val paymentStatusDisplay: String? = null,
    val isActive: Boolean? = null,
    val isFinish: Boolean? = null,
    val tripPurpose: String? = null
) : Parcelable {
    // Zero declares that the parceled contents hold no file descriptors, which holds because every
    // field is a primitive, string, list or nested data entity.
    override fun describeContents(): Int = 0
}
