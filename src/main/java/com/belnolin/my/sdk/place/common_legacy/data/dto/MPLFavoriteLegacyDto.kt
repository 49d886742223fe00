/*
 * Holds one saved favorite place as decoded with kotlinx.serialization, mapping the snake_case
 * JSON keys onto Kotlin properties and nesting subplace and landmark objects.
 */
package com.belnolin.my.sdk.place.common_legacy.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only latitude and longitude are non-nullable, so a null for either fails decoding, while every
 * other key accepts a JSON null; note updateAt reads "updated_at".
 */
@Serializable
data class MPLFavoriteLegacyDto(

    @SerialName("bookmark")
    val isBookmark: Boolean?,

    @SerialName("created_at")
    val createdAt: Long?,

    @SerialName("display_address")
    val displayAddress: String?,

    @SerialName("icon")
    val icon: String?,

    @SerialName("id")
    val id: String?,

    @SerialName("latitude")
    val latitude: Double,

    @SerialName("longitude")
    val longitude: Double,

    @SerialName("name")
    val name: String?,

    @SerialName("note_to_driver")
    val noteToDriver: String?,

    @SerialName("position")
    val position: Int?,

    @SerialName("tag")
    val tag: String?,

    @SerialName("updated_at")
    val updateAt: Long?,

    @SerialName("subplaces")
    val subPlaces: MPLSubplacesLegacyDto?,

    @SerialName("landmark")
    val landmark: MPLLandmarkLegacyDto?,

    @SerialName("color")
    val color: String?,

    @SerialName("place_id")
    val placeId: String?
)
