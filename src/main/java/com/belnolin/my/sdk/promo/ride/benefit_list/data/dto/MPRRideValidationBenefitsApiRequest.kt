/*
 * Request body describing a ride for benefit validation: booking, payment and user data, optional
 * current and selected benefit references, and chosen fleets, with snake_case keys for the benefit
 * and fleet fields.
 */
package com.belnolin.my.sdk.promo.ride.benefit_list.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only booking, payment and user must be supplied; under a default kotlinx Json configuration,
 * fields left at their defaults are omitted from the encoded output.
 */
@Serializable
data class MPRRideValidationBenefitsApiRequest(
    val language: String = "id",
    val booking: MPRRideBookingDto,
    val payment: MPRRidePaymentDto,
    val user: MPRRideUserDto,
    @SerialName("current_benefit")
    val currentBenefit: MPRRideBenefitRefDto? = null,
    @SerialName("selected_benefit")
    val selectedBenefit: MPRRideBenefitRefDto? = null,
    @SerialName("selected_fleets")
    val selectedFleets: List<MPRRideValidationSelectedFleetDto> = emptyList()
)
