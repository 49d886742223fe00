/*
 * Maps coordinates between transfer and domain form.
 */
package com.belnolin.my.sdk.place.common.data.mapper

import com.belnolin.my.sdk.foundation.utils.extension.orZero
import com.belnolin.my.sdk.place.common.data.dto.MPLCoordinateDto
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate

/**
 * Unlike the area mapper, a null DTO still yields a coordinate, with both values filled by orZero.
 */
internal fun MPLCoordinateDto?.toModel(): MPLCoordinate = MPLCoordinate(
    latitude = this?.latitude.orZero(),
    longitude = this?.longitude.orZero(),
)

internal fun MPLCoordinate.toDto(): MPLCoordinateDto = MPLCoordinateDto(
    latitude = latitude,
    longitude = longitude,
)
