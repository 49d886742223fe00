/*
 * Serializable request body holding a session id, payment details and the current and selected
 * benefits, with snake_case JSON keys.
 */
package com.belnolin.my.sdk.promo.benefit_list.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so the class can be built with no arguments.
 */
@Serializable
data class MPRValidationBenefitsApiRequest(
    @SerialName("session_id") val sessionId: String = "",
    val payment: MPRPaymentInfoDto? = null,
    @SerialName("current_benefit") val currentBenefit: MPRBenefitParameterDto? = null,
    @SerialName("selected_benefit") val selectedBenefit: MPRBenefitParameterDto? = null
)
