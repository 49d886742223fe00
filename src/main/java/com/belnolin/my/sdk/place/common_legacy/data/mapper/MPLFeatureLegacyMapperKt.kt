/*
 * Builds a domain subplace from a legacy feature. The numeric id becomes a string, the name is
 * chosen by language, and icon is always empty. A favorite is mapped only when one is present.
 */
package com.belnolin.my.sdk.place.common_legacy.data.mapper

import com.belnolin.my.sdk.foundation.domain.common.MFDLanguage
import com.belnolin.my.sdk.foundation.utils.extension.orZero
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.belnolin.my.sdk.place.common.domain.model.MPLSubplace
import com.belnolin.my.sdk.place.common_legacy.data.dto.MPLFeatureLegacyDto

internal fun MPLFeatureLegacyDto.toModel(
    language: MFDLanguage,
    isCurrentLocation: Boolean,
): MPLSubplace {
    return MPLSubplace(
        id = properties.id.toString(),
        label = properties.label,
        name = when (language) {
            MFDLanguage.ID -> properties.nameId
            MFDLanguage.EN -> properties.nameEn
        },
        // coordinates are stored as [lng, lat]
        coordinate = MPLCoordinate(
            latitude = geometry.coordinates.getOrNull(1).orZero(),
            longitude = geometry.coordinates.getOrNull(0).orZero(),
        ),
        icon = "",
        favorite = favoriteLocation?.toModel(),
    )
}
