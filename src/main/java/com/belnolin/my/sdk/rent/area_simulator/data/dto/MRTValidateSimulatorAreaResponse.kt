/*
 * Response wrapper whose data field becomes null when the JSON omits it.
 */
package com.belnolin.my.sdk.rent.area_simulator.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class MRTValidateSimulatorAreaResponse(
    val data: MRTValidateSimulatorAreaDataDto? = null,
)
