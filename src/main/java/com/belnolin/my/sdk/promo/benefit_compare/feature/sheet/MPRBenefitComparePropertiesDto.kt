/*
 * Decodes benefit comparison properties from JSON with kotlinx.serialization, mapping snake_case
 * keys onto Kotlin fields.
 */
package com.belnolin.my.sdk.promo.benefit_compare.feature.sheet

import com.belnolin.my.sdk.promo.benefit_list.data.dto.MPRToastDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so absent keys decode to false, null or empty strings rather than
 * failing.
 */
@Serializable
data class MPRBenefitComparePropertiesDto(
    @SerialName("is_compare_enabled") val isCompareEnabled: Boolean = false,
    @SerialName("is_valid") val isValid: Boolean = false,
    @SerialName("requires_confirmation") val requiresConfirmation: Boolean = false,
    val toast: MPRToastDto? = null,
    @SerialName("benefit_type") val benefitType: String = "",
    val category: String = "",
    @SerialName("promo_code") val promoCode: String = "",
)
