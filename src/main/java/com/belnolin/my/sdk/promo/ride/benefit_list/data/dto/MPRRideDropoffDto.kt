/*
 * Serializable drop-off point; a missing latitude or longitude decodes as 0.0.
 */
package com.belnolin.my.sdk.promo.ride.benefit_list.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class MPRRideDropoffDto(
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
)
