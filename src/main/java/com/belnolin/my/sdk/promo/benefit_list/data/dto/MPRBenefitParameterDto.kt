/*
 * Carries a benefit parameter decoded from JSON, mapping the unit_id key to unitId; absent keys
 * become empty strings.
 */
package com.belnolin.my.sdk.promo.benefit_list.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MPRBenefitParameterDto(
    @SerialName("unit_id") val unitId: String = "",
    val type: String = "",
    val key: String = ""
)
