/*
 * Describes one comparison card for kotlinx.serialization: badge, icon, title, subtitle and an
 * optional discount.
 */
package com.belnolin.my.sdk.promo.benefit_compare.feature.sheet

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults let absent JSON keys decode as empty strings or a null discount.
 */
@Serializable
data class MPRBenefitCompareCardItemDto(
    @SerialName("badge_text") val badgeText: String = "",
    @SerialName("icon_url") val iconUrl: String = "",
    val title: String = "",
    val subtitle: String = "",
    val discount: MPRBenefitCompareDiscountDto? = null
)
