/*
 * Serializable wrapper that nests the create-order properties under a single properties key.
 */
package com.belnolin.my.sdk.rent.create_order.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class MRTCreateOrderDataDto(
    val properties: MRTCreateOrderPropertiesDto,
)
