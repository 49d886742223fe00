/*
 * Maps a legacy favorite to the domain favorite, turning a missing id into an empty string and
 * carrying the driver note across.
 */
package com.belnolin.my.sdk.place.common_legacy.data.mapper

import com.belnolin.my.sdk.place.common.domain.model.MPLFavorite
import com.belnolin.my.sdk.place.common_legacy.data.dto.MPLFavoriteLegacyDto

internal fun MPLFavoriteLegacyDto.toModel(): MPLFavorite {
    return MPLFavorite(
        id = id ?: "",
        driverNotes = noteToDriver
    )
}
