/*
 * Holds compare-sheet properties decoded from JSON by kotlinx.serialization, mapping snake_case
 * keys to Kotlin fields; every field has a default, so a missing key decodes to false, an empty
 * string or a null toast.
 */
package com.belnolin.my.sdk.promo.ride.benefit_compare.feature.sheet

import com.belnolin.my.sdk.promo.ride.benefit_list.data.dto.MPRRideToastDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The category field has no SerialName, so its JSON key is category itself.
 */
@Serializable
data class MPRRideBenefitComparePropertiesDto(
    @SerialName("is_compare_enabled")
    val isCompareEnabled: Boolean = false,
    
    @SerialName("is_valid")
    val isValid: Boolean = false,
    
    @SerialName("requires_confirmation")
    val requiresConfirmation: Boolean = false,
    
    @SerialName("toast")
    val toast: MPRRideToastDto? = null,
    
    @SerialName("benefit_type")
    val benefitType: String = "",
    
    val category: String = "",
    
    @SerialName("promo_code")
    val promoCode: String = ""
)
