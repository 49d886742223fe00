/*
 * Promotion parameter type and key; decoding fails if either field is absent.
 */
package com.belnolin.my.sdk.rent.confirmation.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class MRTOrderConfirmationPromotionParameterDto(
    val type: String,
    val key: String,
)
