/*
 * Wraps the validate-before-order response payload, leaving data null when the JSON omits it.
 */
package com.belnolin.my.sdk.ride.validate_before_order.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class MRDValidateBeforeOrderResponse(
    val data: MRDValidateBeforeOrderResponseDto? = null
)
