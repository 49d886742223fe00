package com.belnolin.my.sdk.rent.area_simulator.data.dto

import kotlinx.serialization.Serializable

/**
 * One area of the simulator map; the area number is read from the title ("Area 2").
 */
@Serializable
data class MRTAreaItemDto(
    val title: String? = null,
    val icon: String? = null,
    val description: String? = null,
)
