/*
 * Saves an edited favorite place through the repository and refreshes the repository's in-memory
 * copy only when that save succeeds.
 */
package com.belnolin.my.sdk.account.favorite_place.domain.usecases

import com.belnolin.my.sdk.account.favorite_place.domain.model.MACFavoritePlace
import com.belnolin.my.sdk.account.favorite_place.domain.repository.MACFavoritePlaceRepository

class MACUpdateFavoritePlaceUseCase(
    private val repository: MACFavoritePlaceRepository
) {
    suspend operator fun invoke(place: MACFavoritePlace): Result<MACFavoritePlace> {
        val result = repository.update(place)
        if (result.isSuccess) {
            // The isSuccess check keeps getOrThrow from throwing, and the repository's returned
            // place, not the input, is what gets cached.
            val updatedPlace = result.getOrThrow()
            repository.updateToMemory(updatedPlace)
        }
        return result
    }
}
