/*
 * Serializable model of an area payload; every field defaults to null, so JSON lacking any key
 * still decodes.
 */
package com.belnolin.my.sdk.rent.area_simulator.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MRTSimulatorAreaDto(
    val title: String? = null,
    @SerialName("map_image_url")
    val mapImageUrl: String? = null,
    val action: String? = null,
    val areas: List<MRTAreaItemDto>? = null
)
