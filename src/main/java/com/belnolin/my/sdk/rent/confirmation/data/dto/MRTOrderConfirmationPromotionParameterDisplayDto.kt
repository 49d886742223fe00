/*
 * Serializable display entry pairing a promotion parameter's type and key with display text; every
 * field may be absent.
 */
package com.belnolin.my.sdk.rent.confirmation.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class MRTOrderConfirmationPromotionParameterDisplayDto(
    val type: String? = null,
    val key: String? = null,
    val display: String? = null,
)
