/*
 * Converts area records between transfer and domain form, copying six fields one to one.
 */
package com.belnolin.my.sdk.place.common.data.mapper

import com.belnolin.my.sdk.place.common.data.dto.MPLAreaDto
import com.belnolin.my.sdk.place.common.domain.model.MPLArea

/**
 * A null DTO maps to null; a present one gets each missing field replaced by orEmpty.
 */
internal fun MPLAreaDto?.toModel(): MPLArea? = this?.run {
    MPLArea(
        id = id.orEmpty(),
        name = name.orEmpty(),
        zoneCode = zoneCode.orEmpty(),
        zoneNumber = zoneNumber.orEmpty(),
        cityCode = cityCode.orEmpty(),
        cityName = cityName.orEmpty(),
    )
}
internal fun MPLArea.toDto() = MPLAreaDto(
    id = id,
    name = name,
    zoneCode = zoneCode,
    zoneNumber = zoneNumber,
    cityCode = cityCode,
    cityName = cityName,
)
