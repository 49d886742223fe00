/*
 * Wraps the create-order validation payload under one serialized data field.
 */
package com.belnolin.my.sdk.rent.confirmation.data.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class MRTValidateCreateOrderResponse(
    val data: MRTValidateCreateOrderDataDto
)
