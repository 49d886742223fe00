package com.belnolin.my.sdk.rent.area_simulator.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Full `place` object of a place validation response.
 */
@Serializable
data class MRTValidatePlaceDto(
    val id: String,
    val name: String,
    val address: String,
    val coordinate: MRTValidateCoordinateDto,
    @SerialName("external_id") val externalId: String?,
    @SerialName("place_category") val placeCategory: String,
    val polygon: List<MRTValidateCoordinateDto>,
    @SerialName("goldenbird_areas") val goldenbirdAreas: List<MRTValidateGoldenbirdAreaDto>,
    val subplaces: List<MRTValidateSubplaceDto>,
)
