/*
 * Serializable reference that pairs a promotion code with a subscription order id, read from
 * snake_case JSON keys.
 */
package com.belnolin.my.sdk.promo.ride.benefit_list.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MPRRideBenefitRefDto(
    @SerialName("promotion_code")
    val promotionCode: String = "",
    @SerialName("subscription_order_id")
    val subscriptionOrderId: Long = 0L,
)
