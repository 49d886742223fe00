/*
 * Wraps the decoded create-order payload, which arrives nested under a data field.
 */
package com.belnolin.my.sdk.rent.create_order.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class MRTCreateOrderResponse(
    val data: MRTCreateOrderDataDto
)
