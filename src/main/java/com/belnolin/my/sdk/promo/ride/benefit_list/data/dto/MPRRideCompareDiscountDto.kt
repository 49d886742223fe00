/*
 * Serializable discount entry pairing optional icons with a description; absent fields fall back
 * to their defaults.
 */
package com.belnolin.my.sdk.promo.ride.benefit_list.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class MPRRideCompareDiscountDto(
    val icons: MPRRideCompareIconsDto? = null,
    val description: String = "",
)
