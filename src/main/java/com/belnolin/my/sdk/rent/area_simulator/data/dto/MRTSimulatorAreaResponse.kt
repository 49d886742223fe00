/*
 * Wraps a single nullable data field, which decodes to null when its key is absent.
 */
package com.belnolin.my.sdk.rent.area_simulator.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class MRTSimulatorAreaResponse(
    val data: MRTSimulatorAreaDataDto? = null
)
