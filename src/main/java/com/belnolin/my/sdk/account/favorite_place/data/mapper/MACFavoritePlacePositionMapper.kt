/*
 * Turns domain favorite positions into position DTOs for reordering, singly or as a list kept in
 * the same order.
 */
package com.belnolin.my.sdk.account.favorite_place.data.mapper

import com.belnolin.my.sdk.account.favorite_place.data.dto.MACFavoritePlacePositionDto
import com.belnolin.my.sdk.account.favorite_place.domain.model.MACFavoritePlacePosition
import com.belnolin.my.sdk.foundation.utils.extension.orZero

/**
 * An id that is not a whole number, such as "abc", gives null from toLongOrNull, and orZero
 * handles that null.
 */
internal fun MACFavoritePlacePosition.toDto() =
    MACFavoritePlacePositionDto(
        favoriteAddressId = id.toLongOrNull().orZero(),
        position = position
    )

internal fun List<@JvmSuppressWildcards MACFavoritePlacePosition>.toDtoList() =
    map { it.toDto() }
