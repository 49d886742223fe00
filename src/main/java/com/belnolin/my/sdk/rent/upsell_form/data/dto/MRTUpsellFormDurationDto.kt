/*
 * Serializable duration section that pairs an icon and title with its list of daily duration
 * items.
 */
package com.belnolin.my.sdk.rent.upsell_form.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class MRTUpsellFormDurationDto(
    val icon: String,
    val title: String,
    val daily: List<MRTUpsellFormDurationItemDto>
)
