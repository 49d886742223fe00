package com.belnolin.my.sdk.place.autocomplete.data.dto

import com.belnolin.my.sdk.foundation.domain.common.MFDLanguage
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.belnolin.my.sdk.place.common_legacy.data.dto.MPLCoordinateLegacyDto
import com.belnolin.my.sdk.place.common_legacy.data.dto.MPLFavoriteLegacyDto
import com.belnolin.my.sdk.place.common_legacy.data.dto.MPLLandmarkLegacyDto
import com.belnolin.my.sdk.place.common_legacy.data.dto.MPLSubplacesLegacyDto
import com.belnolin.my.sdk.place.common_legacy.data.mapper.toModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A prediction in the legacy structure of data.
 */
@Serializable
data class MPLPredictionLegacyDto(
    private val description: String,
    @SerialName("favorite_location") val favoriteLocation: MPLFavoriteLegacyDto? = null,
    @SerialName("place_id") val placeId: String? = null,
    private val geometry: Geometry?,
    private val types: List<String?>?,
    @SerialName("structured_formatting") private val structuredFormatting: StructuredFormatting?,
    val landmark: MPLLandmarkLegacyDto?,
    @SerialName("subplaces") private val subPlaces: MPLSubplacesLegacyDto?,
) {
    /**
     * A default name of the prediction without specific language.
     */
    fun getDefaultName(): String {
        // Main text is used only when non-blank. Otherwise the name is the part of the description
        // before the first comma, so "Monas, Jakarta" gives "Monas", and a description without a
        // comma is returned whole.
        return structuredFormatting?.mainText?.takeIf { it.isNotBlank() }
            ?: description.split(",").firstOrNull()
            ?: return description.takeIf { it.isNotBlank() }.orEmpty()
    }

    /**
     * A default address of the prediction without specific language.
     */
    fun getDefaultAddress(): String {
        // Blank secondary text counts as missing, so the full description is returned instead,
        // which can repeat the name.
        return structuredFormatting?.secondaryText?.takeIf { it.isNotBlank() } ?: description
    }

    /**
     * A default coordinate of the prediction without specific language.
     */
    fun getDefaultCoordinate(): MPLCoordinate = geometry?.location.toModel()

    /**
     * The specific [language] name of the prediction for display purpose.
     *
     * If the landmark has no name in the given [language], it will return the [getDefaultName] instead.
     * @see getDefaultName
     */
    fun getName(language: MFDLanguage): String {
        // A blank landmark name falls through to the default name, which tries main text first and
        // then the description.
        return landmark?.getName(language)?.takeIf { it.isNotBlank() }
            ?: getDefaultName()
    }

    /**
     * The address of the landmark, or the default address if there is none.
     *
     * @see getDefaultAddress
     * @see MPLLandmarkLegacyDto.getAddress
     */
    val address: String
        get() = landmark?.getAddress() ?: getDefaultAddress()

    /**
     * The coordinate of the landmark, or the default coordinate if there is none.
     *
     * @see getDefaultCoordinate
     * @see MPLLandmarkLegacyDto.getCoordinate
     */
    val coordinate: MPLCoordinate
        get() = landmark?.getCoordinate() ?: getDefaultCoordinate()

    /**
     * The subplaces of the prediction in the given [language], relative to [originCoordinate].
     */
    fun getSubplaces(
        language: MFDLanguage,
        originCoordinate: MPLCoordinate,
    ) = subPlaces?.getSubplaces(
        language,
        originCoordinate,
    )

    /**
     * A polygon contains the geometry of the location.
     */
    val polygon
        get() = landmark?.getPolygon()

    /**
     * A flag indicates if the location is a landmark instead of default one.
     */
    val isLandmark: Boolean
        get() = landmark != null

    /**
     * Location defaults to null, so a geometry object without that key still decodes.
     */
    @Serializable
    data class Geometry(
        val location: MPLCoordinateLegacyDto? = null
    )

    /**
     * Both texts default to null so either key may be absent. Blank values are treated as absent
     * by the getters above.
     */
    @Serializable
    data class StructuredFormatting(
        @SerialName("main_text") val mainText: String? = null,
        @SerialName("secondary_text") val secondaryText: String? = null,
    )

}
