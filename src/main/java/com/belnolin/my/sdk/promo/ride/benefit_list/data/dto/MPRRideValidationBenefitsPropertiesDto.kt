/*
 * Holds validation properties read by kotlinx.serialization: a mode, selected fleets, an optional
 * toast, a promotion code and a subscription order id.
 */
package com.belnolin.my.sdk.promo.ride.benefit_list.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing key decodes to its default: an empty string, an empty fleet list, a null toast, or 0
 * for the order id.
 */
@Serializable
data class MPRRideValidationBenefitsPropertiesDto(
    @SerialName("validation_mode")
    val validationMode: String = "",
    @SerialName("selected_fleets")
    val selectedFleets: List<MPRRideSelectedFleetDto> = emptyList(),
    @SerialName("toast")
    val toast: MPRRideToastDto? = null,
    @SerialName("promotion_code")
    val promotionCode: String = "",
    @SerialName("subscription_order_id")
    val subscriptionOrderId: Long = 0L,
)
