/*
 * Pairs a name with a message; each decodes to null when absent.
 */
package com.belnolin.my.sdk.rent.area_simulator.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class MRTSimulatorDisplayDto(
    val name: String? = null,
    val message: MRTSimulatorMessageDto? = null,
)
