/*
 * Carries one benefit detail decoded from JSON, with every field defaulting to an empty string
 * when missing.
 */
package com.belnolin.my.sdk.promo.benefit_list.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON key "unit_id" fills unitId, and the other keys match their property names.
 */
@Serializable
data class MPRBenefitDetailDto(
    @SerialName("unit_id")
    val unitId: String = "",
    val type: String = "",
    val category: String = "",
    val code: String = ""
)
