/*
 * Top-level serializable response whose single required data field carries the ride validation
 * benefits payload.
 */
package com.belnolin.my.sdk.promo.ride.benefit_list.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class MPRRideValidationBenefitsApiResponse(
    val data: MPRRideValidationBenefitsDataDto,
)
