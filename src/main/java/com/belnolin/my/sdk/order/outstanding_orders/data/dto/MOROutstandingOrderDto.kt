/*
 * Models the JSON for one outstanding order as nested serializable data classes: a properties
 * block with identifiers, payment eligibility and a numeric amount, and a display block whose card
 * and detail hold text fields. SerialName maps the snake_case JSON keys, and every field is
 * nullable, so callers must handle null at each level.
 */
package com.belnolin.my.sdk.order.outstanding_orders.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields are nullable but have no default, so with kotlinx.serialization's default settings
 * each key must still be present in the JSON, though its value may be null.
 */
@Serializable
data class MOROutstandingOrderDto(
    val properties: Properties?,
    val display: Display?
) {

    /**
     * outstandingAmount is the only numeric amount here; the payment section holds its amounts as
     * strings.
     */
    @Serializable
    data class Properties(
        @SerialName("order_id") val orderId: String?,
        @SerialName("product_type") val productType: String?,
        @SerialName("is_eligible_to_pay") val isEligibleToPay: Boolean?,
        @SerialName("outstanding_amount") val outstandingAmount: Double?
    )

    @Serializable
    data class Display(
        val card: Card?,
        val detail: Detail?
    )

    @Serializable
    data class Card(
        val icon: String?,
        val title: String?,
        @SerialName("subtitle_icon") val subtitleIcon: String?,
        val subtitle: String?,
        val label: String?,
        @SerialName("caption_label") val captionLabel: String?,
        @SerialName("caption_value") val captionValue: String?
    )

    /**
     * Payment and place are nested objects next to the plain text fields.
     */
    @Serializable
    data class Detail(
        @SerialName("same_payment_info") val samePaymentInfo: String?,
        val payment: Payment?,
        val place: Place?,
        @SerialName("trip_purpose") val tripPurpose: String?,
        @SerialName("display_order_id") val displayOrderId: String?
    )

    /**
     * promoNotEligibleAlert is the one Boolean among these string fields.
     */
    @Serializable
    data class Payment(
        @SerialName("total_outstanding") val totalOutstanding: String?,
        @SerialName("payment_icon") val paymentIcon: String?,
        @SerialName("payment_display_name") val paymentDisplayName: String?,
        val fare: String?,
        @SerialName("platform_fee_strikethrough") val platformFeeStrikethrough: String?,
        @SerialName("platform_fee") val platformFee: String?,
        @SerialName("overtime_fee") val overtimeFee: String?,
        @SerialName("extra_fee") val extraFee: String?,
        @SerialName("sustainability_fund") val sustainabilityFund: String?,
        val discount: String?,
        @SerialName("promo_code") val promoCode: String?,
        @SerialName("promo_not_eligible_alert") val promoNotEligibleAlert: Boolean?,
        @SerialName("total_amount") val totalAmount: String?,
        @SerialName("paid_amount") val paidAmount: String?,
        @SerialName("handling_fee") val handlingFee: String?
    )

    @Serializable
    data class Place(
        val pickup: Location?,
        val dropoff: Location?
    )

    /**
     * Place uses this same type for both pickup and dropoff.
     */
    @Serializable
    data class Location(
        val title: String?,
        val description: String?
    )
}
