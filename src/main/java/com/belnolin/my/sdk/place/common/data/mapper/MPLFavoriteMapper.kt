/*
 * Maps a saved favorite between transfer and domain form, keeping only id and driver notes.
 */
package com.belnolin.my.sdk.place.common.data.mapper

import com.belnolin.my.sdk.place.common.data.dto.MPLFavoriteDto
import com.belnolin.my.sdk.place.common.domain.model.MPLFavorite

/**
 * A null or blank id yields null.
 */
internal fun MPLFavoriteDto.toModel(): MPLFavorite? = if (!id.isNullOrBlank()) {
    MPLFavorite(
        id = id,
        driverNotes = driverNotes,
    )
} else {
    null
}

internal fun MPLFavorite.toDto(): MPLFavoriteDto = MPLFavoriteDto(
    id,
    null,
    driverNotes,
    null,
    null,
    null,
)
