/*
 * Holds a serializable message whose title and type are both optional, so absent fields decode to
 * null.
 */
package com.belnolin.my.sdk.rent.area_simulator.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class MRTSimulatorMessageDto(
    val title: String? = null,
    val type: String? = null
)
