/*
 * Serializable payload pairing required display and properties objects; kotlinx decoding fails if
 * either key is missing or null.
 */
package com.belnolin.my.sdk.promo.ride.benefit_list.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class MPRRideValidationBenefitsDataDto(
    val display: MPRRideValidationBenefitsDisplayDto,
    val properties: MPRRideValidationBenefitsPropertiesDto,
)
