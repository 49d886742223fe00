/*
 * Converts a possibly null legacy coordinate into a domain coordinate, passing each part through
 * orZero.
 */
package com.belnolin.my.sdk.place.common_legacy.data.mapper

import com.belnolin.my.sdk.foundation.utils.extension.orZero
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.belnolin.my.sdk.place.common_legacy.data.dto.MPLCoordinateLegacyDto

internal fun MPLCoordinateLegacyDto?.toModel(): MPLCoordinate {
    // A null receiver makes both safe calls yield null, so both parts come from orZero.
    return MPLCoordinate(
        latitude = this?.lat.orZero(),
        longitude = this?.lng.orZero()
    )
}
