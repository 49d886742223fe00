/*
 * Maps a place record between transfer and domain form, delegating nested values to the sibling
 * mappers. Subplace selection travels as a per-item flag in the DTO but as a separate
 * selectedSubplace field in the model.
 */
package com.belnolin.my.sdk.place.common.data.mapper

import com.belnolin.my.sdk.foundation.utils.extension.orFalse
import com.belnolin.my.sdk.place.common.data.dto.MPLDataDto
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.place.common.domain.model.MPLSubplace

internal fun MPLDataDto.toModel(): MPLData = MPLData(
    id = id.orEmpty(),
    externalId = externalId,
    name = name.orEmpty(),
    coordinate = coordinate.toModel(),
    address = address.orEmpty(),
    placeCategory = placeCategory.orEmpty(),
    isSubplaceRequired = isSubplaceRequired.orFalse(),
    icon = icon.orEmpty(),
    subplaces = subplaces?.mapNotNull { it?.toModel() }.orEmpty(),
    selectedSubplace = subplaces?.firstOrNull { it?.isSelected.orFalse() }?.toModel(),
    polygon = polygon?.mapNotNull { it?.toModel() }.orEmpty(),
    favorite = favorite?.toModel(),
    area = area?.toModel(),
    goldenbirdAreas = goldenbirdAreas?.mapNotNull { it?.toModel() }.orEmpty(),
)

internal fun MPLData.toDto(): MPLDataDto = MPLDataDto(
    id = id,
    externalId = externalId,
    name = takeOriginalName(),
    coordinate = takeCoordinate().toDto(),
    address = takeAddress(),
    placeCategory = takePlaceCategory(),
    isSubplaceRequired = isSubplaceRequired,
    icon = icon,
    subplaces = takeSubplaces().map { subplace: MPLSubplace ->
        subplace.toDto().copy(
            isSelected = (subplace.id == takeSelectedSubplace()?.id),
        )
    },
    polygon = polygon.map { it.toDto() },
    favorite = takeFavorite()?.toDto(),
    area = takeArea()?.toDto(),
    goldenbirdAreas = takeGoldenbirdAreas().map { it.toDto() },
)
