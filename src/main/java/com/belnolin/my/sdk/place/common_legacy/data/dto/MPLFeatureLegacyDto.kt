/*
 * Holds one place feature decoded with kotlinx.serialization, made of a type, a properties object
 * and a geometry, with SerialName mapping snake_case keys to fields.
 */
package com.belnolin.my.sdk.place.common_legacy.data.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only favorite_location may be absent and then decodes to null; the other keys are required.
 */
@Serializable
data class MPLFeatureLegacyDto(
    val type: String,
    val properties: PropertiesSubPlace,
    val geometry: GeometrySubplace,
    @SerialName("favorite_location")
    val favoriteLocation: MPLFavoriteLegacyDto? = null
) {
    /**
     * The coordinates list has no length or order checked here.
     */
    @Serializable
    data class GeometrySubplace(
        val type: String,
        val coordinates: List<Double>
    )

    /**
     * Of these properties, only icon may be missing, becoming null.
     */
    @Serializable
    data class PropertiesSubPlace(
        val id: Long,
        @SerialName("name_en")
        val nameEn: String,
        @SerialName("name_id")
        val nameId: String,
        @SerialName("is_service_point")
        val isServicePoint: Boolean,
        val label: String,
        @SerialName("subplace_type")
        val subPlaceType: String,
        val icon: String? = null
    )
}
