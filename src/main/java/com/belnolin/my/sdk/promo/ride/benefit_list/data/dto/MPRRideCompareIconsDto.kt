/*
 * Serializable pair of icon URLs read from snake_case keys, each left empty when its key is
 * absent.
 */
package com.belnolin.my.sdk.promo.ride.benefit_list.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MPRRideCompareIconsDto(
    @SerialName("primary_icon_url") val primaryIconUrl: String = "",
    @SerialName("secondary_icon_url") val secondaryIconUrl: String = "",
)
