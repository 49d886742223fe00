/*
 * Maps a new favorite place into the shared add-or-update request body, reading tag, name,
 * address, coordinates and driver notes from its place.
 */
package com.belnolin.my.sdk.account.favorite_place.data.mapper

import com.belnolin.my.sdk.account.favorite_place.data.dto.request.MACAddOrUpdateFavoritePlaceRequestDto
import com.belnolin.my.sdk.account.favorite_place.domain.model.MACAddFavoritePlace

/**
 * The position is always sent as 0, and missing driver notes become an empty string.
 */
internal fun MACAddFavoritePlace.toDto(): MACAddOrUpdateFavoritePlaceRequestDto {
    val place = takePlace()
    return MACAddOrUpdateFavoritePlaceRequestDto(
        tag = takeFavoriteName(),
        name = place.takeName(),
        displayAddress = place.takeAddress(),
        latitude = place.latitude(),
        longitude = place.longitude(),
        noteToDriver = place.takeFavorite()?.driverNotes.orEmpty(),
        position = 0,
        placeId = place.externalId
    )
}
