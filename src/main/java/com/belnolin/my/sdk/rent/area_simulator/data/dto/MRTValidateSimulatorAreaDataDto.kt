package com.belnolin.my.sdk.rent.area_simulator.data.dto

import kotlinx.serialization.Serializable

/**
 * Area simulator data of a place validation response.
 */
@Serializable
data class MRTValidateSimulatorAreaDataDto(
    val display: MRTSimulatorDisplayDto? = null,
)
