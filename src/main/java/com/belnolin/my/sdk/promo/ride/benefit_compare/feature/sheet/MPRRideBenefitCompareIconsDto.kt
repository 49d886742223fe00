/*
 * Holds a pair of icon URLs read from snake_case JSON fields.
 */
package com.belnolin.my.sdk.promo.ride.benefit_compare.feature.sheet

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys fall back to empty strings during decoding.
 */
@Serializable
data class MPRRideBenefitCompareIconsDto(
    @SerialName(value = "primary_icon_url")
    val primaryIconUrl: String = "",
    @SerialName(value = "secondary_icon_url")
    val secondaryIconUrl: String = ""
)
