package com.belnolin.my.sdk.rent.area_simulator.data.dto

import kotlinx.serialization.Serializable

/**
 * The "data" object of the simulator-area response, holding the area map.
 */
@Serializable
data class MRTSimulatorAreaDataDto(
    val area: MRTSimulatorAreaDto? = null,
)
