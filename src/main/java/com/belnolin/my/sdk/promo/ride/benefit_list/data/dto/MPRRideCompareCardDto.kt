/*
 * Serializable comparison card whose badge_text and icon_url JSON keys map onto camelCase fields.
 */
package com.belnolin.my.sdk.promo.ride.benefit_list.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so missing keys decode as empty strings or a null discount.
 */
@Serializable
data class MPRRideCompareCardDto(
    @SerialName("badge_text") val badgeText: String = "",
    @SerialName("icon_url") val iconUrl: String = "",
    val title: String = "",
    val subtitle: String = "",
    val discount: MPRRideCompareDiscountDto? = null
)
