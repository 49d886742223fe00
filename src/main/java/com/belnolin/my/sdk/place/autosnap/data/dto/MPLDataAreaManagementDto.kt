package com.belnolin.my.sdk.place.autosnap.data.dto

import com.belnolin.my.sdk.place.common.data.dto.MPLAreaDto
import com.belnolin.my.sdk.place.common.data.dto.MPLCoordinateDto
import com.belnolin.my.sdk.place.common.data.dto.MPLFavoriteDto
import com.belnolin.my.sdk.place.common.data.dto.MPLSubplaceDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A serializable Data Transfer Object holding the data of a managed area.
 *
 * Every field is optional and defaults to null.
 *
 * @property id The identifier of the area.
 * @property externalId An external identifier of the area.
 * @property name The name of the area.
 * @property coordinate The coordinate of the area.
 * @property address The address of the area.
 * @property placeCategory The category of the place.
 * @property isSubplaceRequired Whether a subplace is required for this area.
 * @property icon The icon of the area.
 * @property subplaces The subplaces within this area.
 * @property polygon The coordinates that make up the area's polygon.
 * @property favorite The favorite data of the area.
 * @property area The area data.
 * @property goldenbirdAreas The list of Golden Bird areas.
 */
@Serializable
data class MPLDataAreaManagementDto(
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
