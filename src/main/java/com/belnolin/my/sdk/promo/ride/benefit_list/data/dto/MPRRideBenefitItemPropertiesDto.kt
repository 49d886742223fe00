package com.belnolin.my.sdk.promo.ride.benefit_list.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so a response missing any of these keys still decodes, getting false,
 * an empty list, an empty string or zero.
 */
@Serializable
data class MPRRideBenefitItemPropertiesDto(

    // Whether the benefit is eligible to use.
    @SerialName(value = "is_eligible_to_use")
    val isEligibleToUse: Boolean = false,

    // Whether the benefit is applied.
    @SerialName(value = "is_applied")
    val isApplied: Boolean = false,

    @SerialName(value = "services")
    val services: List<String> = listOf(),

    // Promotion code of the benefit.
    @SerialName(value = "promotion_code")
    val promotionCode: String = "",

    // Subscription order id of the benefit.
    @SerialName(value = "subscription_order_id")
    val subscriptionOrderId: Long = 0,
)
