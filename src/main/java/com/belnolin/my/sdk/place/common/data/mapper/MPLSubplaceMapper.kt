/*
 * Maps subplaces between transfer and domain form, reusing the coordinate and favorite mappers.
 */
package com.belnolin.my.sdk.place.common.data.mapper

import com.belnolin.my.sdk.place.common.data.dto.MPLSubplaceDto
import com.belnolin.my.sdk.place.common.domain.model.MPLSubplace

/**
 * The selection flag is dropped here; the place mapper reads it instead.
 */
internal fun MPLSubplaceDto.toModel(): MPLSubplace = MPLSubplace(
    id = id.orEmpty(),
    label = label.orEmpty(),
    name = name.orEmpty(),
    coordinate = coordinate.toModel(),
    icon = icon.orEmpty(),
    favorite = favorite?.toModel(),
)

internal fun MPLSubplace.toDto(): MPLSubplaceDto = MPLSubplaceDto(
    id = id,
    label = label,
    name = name,
    coordinate = coordinate.toDto(),
    isSelected = false, // set by MPLData.toDto()
    icon = icon,
    favorite = takeFavorite()?.toDto(),
)
