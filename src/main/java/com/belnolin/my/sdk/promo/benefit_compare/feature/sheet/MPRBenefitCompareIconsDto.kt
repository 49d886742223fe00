/*
 * Holds two icon URLs read from the JSON keys primary_icon_url and secondary_icon_url; a missing
 * key decodes to an empty string.
 */
package com.belnolin.my.sdk.promo.benefit_compare.feature.sheet

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MPRBenefitCompareIconsDto(
    @SerialName("primary_icon_url")
    val primaryIconUrl: String = "",

    @SerialName("secondary_icon_url")
    val secondaryIconUrl: String = "",
)
