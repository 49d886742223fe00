/*
 * Holds order-validation data: required properties plus optional display details.
 */
package com.belnolin.my.sdk.rent.confirmation.data.dto

import kotlinx.serialization.Serializable

/**
 * Omitted display deserializes to null; missing properties fails deserialization.
 */
@Serializable
data class MRTValidateCreateOrderDataDto(
    val display: MRTValidateCreateOrderDisplayDto? = null,
    val properties: MRTValidateCreateOrderPropertiesDto
)
