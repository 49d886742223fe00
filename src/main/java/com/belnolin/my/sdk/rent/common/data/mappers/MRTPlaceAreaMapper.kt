/*
 * Converts rented-place DTOs into MRTPlace values wrapping MPLData, using the place module's
 * toModel mappers imported under role-specific aliases. A single DTO is rejected as null when it
 * is missing, its coordinate is absent, or its name is blank. The list variant drops rejected
 * entries.
 */
package com.belnolin.my.sdk.rent.common.data.mappers

import com.belnolin.my.sdk.foundation.utils.extension.orFalse
import com.belnolin.my.sdk.place.common.data.mapper.toModel as toAreaModel
import com.belnolin.my.sdk.place.common.data.mapper.toModel as toCoordinateModel
import com.belnolin.my.sdk.place.common.data.mapper.toModel as toFavoriteModel
import com.belnolin.my.sdk.place.common.data.mapper.toModel as toSubplaceModel
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.rent.common.data.dto.MRTPlaceAreaDto
import com.belnolin.my.sdk.rent.common.domain.model.MRTPlace

internal fun MRTPlaceAreaDto?.toModel(): MRTPlace? {
    val dto = this ?: return null
    // A place without a coordinate is dropped entirely.
    val coordinate = dto.coordinate?.toCoordinateModel() ?: return null

    if (dto.name.isNullOrBlank()) return null

    val subplaceList = dto.subplaces.orEmpty().mapNotNull { it?.toSubplaceModel() }
    // The selected subplace is the first entry flagged as selected; null entries count as
    // unselected.
    val selectedSubplace = dto.subplaces.orEmpty().firstOrNull { it?.isSelected.orFalse() }?.toSubplaceModel()

    return MRTPlace(
        MPLData(
            id = dto.id.orEmpty(),
            externalId = dto.externalId,
            name = dto.name?.takeIf { it.isNotBlank() } ?: dto.area?.name.orEmpty(),
            coordinate = coordinate,
            address = dto.address.orEmpty(),
            placeCategory = dto.placeCategory.orEmpty(),
            isSubplaceRequired = dto.isSubplaceRequired.orFalse(),
            icon = dto.icon.orEmpty(),
            subplaces = subplaceList,
            selectedSubplace = selectedSubplace,
            polygon = dto.polygon.orEmpty().mapNotNull { it?.toCoordinateModel() },
            favorite = dto.favorite?.toFavoriteModel(),
            area = dto.area.toAreaModel(),
            goldenbirdAreas = dto.goldenbirdAreas.orEmpty().mapNotNull { it?.toAreaModel() },
        )
    )
}

/**
 * Keeps input order and drops entries whose mapping returned null.
 */
internal fun List<MRTPlaceAreaDto>.toModel(): List<MRTPlace> = mapNotNull { it.toModel() }
