/*
 * Converts a nullable legacy prediction DTO into the shared MPLData model in two ways. toModel
 * fills the landmark-based fields, the localized name, the subplaces and the polygon.
 * toGoogleOriginalModel uses only the DTO's default name, coordinate and address, and leaves the
 * landmark fields blank. Both accept a null receiver and fall back to empty strings, empty lists
 * and a (0.0, 0.0) coordinate.
 */
package com.belnolin.my.sdk.place.autocomplete.data.mapper

import com.belnolin.my.sdk.foundation.MFD
import com.belnolin.my.sdk.foundation.utils.extension.orTrue
import com.belnolin.my.sdk.place.autocomplete.data.dto.MPLPredictionLegacyDto
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.place.common_legacy.data.mapper.toModel

internal fun MPLPredictionLegacyDto?.toModel(originCoordinate: MPLCoordinate): MPLData {
    // The config is read once so that the name and the subplaces are resolved in the same
    // language.
    val config = MFD.takeConfig()
    // A missing id becomes an empty string. A missing
    // restricted flag counts as true. The prediction's own favorite location wins over the
    // landmark's.
    return MPLData(
        id = this?.landmark?.properties?.id?.toString().orEmpty(),
        externalId = this?.placeId,
        name = this?.getName(config.language).orEmpty(),
        coordinate = this?.coordinate ?: MPLCoordinate(0.0, 0.0),
        address = this?.address.orEmpty(),
        placeCategory = this?.landmark?.properties?.type.orEmpty(),
        isSubplaceRequired = this?.landmark?.properties?.restricted.orTrue(),
        icon = "",
        subplaces = this?.getSubplaces(config.language, originCoordinate) ?: emptyList(),
        selectedSubplace = null,
        polygon = this?.polygon ?: emptyList(),
        favorite = this?.favoriteLocation?.toModel() ?: this?.landmark?.favoriteLocation?.toModel()
    )
}

/**
 * Here subplaces are never required, and the favorite comes only from the prediction itself, never
 * from a landmark.
 */
internal fun MPLPredictionLegacyDto?.toGoogleOriginalModel() =
    MPLData(
        id = "",
        externalId = this?.placeId,
        name = this?.getDefaultName().orEmpty(),
        coordinate = this?.getDefaultCoordinate() ?: MPLCoordinate(0.0, 0.0),
        address = this?.getDefaultAddress().orEmpty(),
        placeCategory = "",
        isSubplaceRequired = false,
        icon = "",
        subplaces = emptyList(),
        selectedSubplace = null,
        polygon = emptyList(),
        favorite = this?.favoriteLocation?.toModel()
    )
