/*
 * Converts favorite-location DTOs into domain favorite places and domain places back into the
 * add-or-update request. toModels feeds a nullable list through toModel, while toDto reads the
 * place's name, address, coordinates and notes.
 */
package com.belnolin.my.sdk.account.favorite_place.data.mapper

import com.belnolin.my.sdk.account.favorite_place.data.dto.MACFavoriteLocationDto
import com.belnolin.my.sdk.account.favorite_place.data.dto.request.MACAddOrUpdateFavoritePlaceRequestDto
import com.belnolin.my.sdk.account.favorite_place.domain.model.MACFavoritePlace
import com.belnolin.my.sdk.foundation.utils.extension.orZero
import com.belnolin.my.sdk.place.common.domain.model.MPLCoordinate
import com.belnolin.my.sdk.place.common.domain.model.MPLData
import com.belnolin.my.sdk.place.common.domain.model.MPLFavorite

internal fun MACFavoriteLocationDto.toModel(): MACFavoritePlace {
    // A null id becomes empty and is shared by the favorite and its nested MPLFavorite, so both
    // carry one identifier.
    val favoriteId = id.orEmpty()
    // Missing strings become empty and position passes through orZero. Latitude, longitude and
    // noteToDriver go in unchanged. Several positional MPLData arguments are fixed: two empty
    // strings, false, two empty lists and null.
    return MACFavoritePlace(
        id = favoriteId,
        tag = tag.orEmpty(),
        position = position.orZero(),
        icon = icon.orEmpty(),
        place = MPLData(
            "",
            placeId.orEmpty(),
            name.orEmpty(),
            MPLCoordinate(
                latitude = latitude,
                longitude = longitude
            ),
            displayAddress.orEmpty(),
            "",
            false,
            icon.orEmpty(),
            emptyList(),
            null,
            emptyList(),
            MPLFavorite(
                id = favoriteId,
                driverNotes = noteToDriver
            )
        )
    )
}

/**
 * A null list gives an empty result and null entries are dropped, so [a, null, b] yields two
 * places.
 */
internal fun List<@JvmSuppressWildcards MACFavoriteLocationDto?>?.toModels(): List<MACFavoritePlace> =
    orEmpty()
        .mapNotNull { it?.toModel() }

/**
 * Unlike the add mapper, this keeps the place's own position from takePosition instead of sending
 * 0.
 */
internal fun MACFavoritePlace.toDto(): MACAddOrUpdateFavoritePlaceRequestDto {
    val place = takePlace()
    return MACAddOrUpdateFavoritePlaceRequestDto(
        tag = takeFavoriteName(),
        name = place.takeName(),
        displayAddress = place.takeAddress(),
        latitude = place.latitude(),
        longitude = place.longitude(),
        noteToDriver = place.takeFavorite()?.driverNotes.orEmpty(),
        position = takePosition(),
        placeId = place.externalId
    )
}
