/*
 * Builds the domain favorite wrapper from a location response, with items from data and the isFull
 * flag from meta.
 */
package com.belnolin.my.sdk.account.favorite_place.data.mapper

import com.belnolin.my.sdk.account.favorite_place.data.dto.response.MACFavoriteLocationResponseDto
import com.belnolin.my.sdk.account.favorite_place.domain.model.MACFavoritePlaceWrapper
import com.belnolin.my.sdk.foundation.utils.extension.orFalse

/**
 * A null data list yields no items, and a null meta or isFull goes through orFalse.
 */
internal fun MACFavoriteLocationResponseDto.toModel() =
    MACFavoritePlaceWrapper(
        items = data.toModels(),
        isFull = meta?.isFull.orFalse()
    )
