package com.belnolin.my.sdk.place.autocomplete.data.mapper

import com.belnolin.my.sdk.foundation.MFD
import com.belnolin.my.sdk.foundation.utils.extension.orTrue
import com.belnolin.my.sdk.place.autocomplete.data.dto.MPLPredictionLegacyDto
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.place.common_legacy.data.mapper.toModel

/**
 * A null receiver yields a placeholder with empty strings and lists and coordinate (0.0, 0.0).
 * Name and subplaces follow the configured language, and subplaces are built relative to
 * originCoordinate.
 */
internal fun MPLPredictionLegacyDto?.toModel(originCoordinate: MPLCoordinate): MPLData {
    val config = MFD.takeConfig()
    // A missing id becomes the text "null" because toString runs on a nullable. A missing
    // restricted flag counts as true. The prediction's own favorite location wins over the
    // landmark's.
    return MPLData(
        id = this?.landmark?.properties?.id.toString(),
        placeId = this?.placeId,
        name = this?.getName(config.language).orEmpty(),
        coordinate = this?.coordinate ?: MPLCoordinate(0.0, 0.0),
        address = this?.address.orEmpty(),
        type = this?.landmark?.properties?.type.orEmpty(),
        restricted = this?.landmark?.properties?.restricted.orTrue(),
        "",
        subplace = this?.getSubplaces(config.language, originCoordinate) ?: emptyList(),
        null,
        polygon = this?.polygon ?: emptyList(),
        favoriteLocation = this?.favoriteLocation?.toModel() ?: this?.landmark?.favoriteLocation?.toModel()
    )
}

/**
 * Reads only the default fields and ignores landmark and language. Restricted is always false
 * here.
 */
internal fun MPLPredictionLegacyDto?.toGoogleOriginalModel() =
    MPLData(
        id = "",
        placeId = this?.placeId,
        name = this?.defaultName.orEmpty(),
        coordinate = this?.defaultCoordinate ?: MPLCoordinate(0.0, 0.0),
        address = this?.defaultAddress.orEmpty(),
        type = "",
        restricted = false,
        "",
        subplace = emptyList(),
        null,
        polygon = emptyList(),
        favoriteLocation = this?.favoriteLocation?.toModel()
    )
