/*
 * Holds the primary and secondary icon URLs decoded from snake_case keys, each empty when its key
 * is missing.
 */
package com.belnolin.my.sdk.promo.benefit_list.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MPRValidationBenefitsIconsDto(
    @SerialName("primary_icon_url") val primaryIconUrl: String = "",
    @SerialName("secondary_icon_url") val secondaryIconUrl: String = ""
)
