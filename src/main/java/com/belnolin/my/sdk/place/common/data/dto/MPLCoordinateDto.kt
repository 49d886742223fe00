package com.belnolin.my.sdk.place.common.data.dto

import kotlinx.serialization.Serializable

/**
 * Both axes default to null, so absent JSON keys decode without error.
 */
@Serializable
data class MPLCoordinateDto(
    val latitude: Double? = null,
    val longitude: Double? = null
)
