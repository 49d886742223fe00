/*
 * Models one comparison card decoded from JSON, with two snake_case keys mapped onto camelCase
 * properties.
 */
package com.belnolin.my.sdk.promo.ride.benefit_compare.feature.sheet

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so missing keys decode to empty strings or a null discount.
 */
@Serializable
data class MPRRideBenefitCompareCardItemDto(
    @SerialName("badge_text")
    val badgeText: String = "",
    @SerialName("icon_url")
    val iconUrl: String = "",
    val title: String = "",
    val subtitle: String = "",
    val discount: MPRRideBenefitCompareDiscountDto? = null,
)
