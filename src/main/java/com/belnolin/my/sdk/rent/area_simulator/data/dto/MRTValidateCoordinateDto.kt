/*
 * Serializable coordinate pair; both fields lack defaults, so decoding fails when either is
 * missing.
 */
package com.belnolin.my.sdk.rent.area_simulator.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class MRTValidateCoordinateDto(
    val latitude: Double,
    val longitude: Double
)
