/*
 * Describes one place decoded from JSON by kotlinx.serialization, with its coordinate, subplaces,
 * favorite and areas held in their own nested DTO types.
 */
package com.belnolin.my.sdk.place.common.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a key missing from the payload decodes as null rather than
 * failing, and the lists may also hold null elements.
 */
@Serializable
data class MPLDataDto(
    val id: String? = null,
    @SerialName("external_id") val externalId: String? = null,
    val name: String? = null,
    val coordinate: MPLCoordinateDto? = null,
    val address: String? = null,
    @SerialName("place_category") val placeCategory: String? = null,
    @SerialName("subplace_required") val isSubplaceRequired: Boolean? = null,
    val icon: String? = null,
    val subplaces: List<MPLSubplaceDto?>? = null,
    val polygon: List<MPLCoordinateDto?>? = null,
    val favorite: MPLFavoriteDto? = null,
    val area: MPLAreaDto? = null,
    @SerialName("goldenbird_areas") val goldenbirdAreas: List<MPLAreaDto?>? = null,
)
