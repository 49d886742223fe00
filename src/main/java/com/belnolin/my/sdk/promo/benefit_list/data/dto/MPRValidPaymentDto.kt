/*
 * Couples a valid payment's properties with its display data; decoding fails unless both are
 * present, since neither has a default.
 */
package com.belnolin.my.sdk.promo.benefit_list.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class MPRValidPaymentDto(
    val properties: MPRValidPaymentPropertiesDto,
    val display: MPRValidPaymentDisplayDto
)
