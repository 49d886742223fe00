/*
 * Serializable request body for the benefit list call, with the session id sent under the key
 * session_id.
 */
package com.belnolin.my.sdk.promo.benefit_list.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so callers can set only the fields they need.
 */
@Serializable
data class MPRBenefitListApiRequest(
    @SerialName("session_id")
    val sessionId: String = "",
    val payment: MPRPaymentInfoDto? = null,
    val parameters: List<MPRBenefitParameterDto> = emptyList(),
    val selected: MPRBenefitParameterDto? = null,
)
