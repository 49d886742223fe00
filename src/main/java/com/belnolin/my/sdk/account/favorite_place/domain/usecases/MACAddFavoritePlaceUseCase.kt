package com.belnolin.my.sdk.account.favorite_place.domain.usecases

import com.belnolin.my.sdk.account.favorite_place.domain.model.MACAddFavoritePlace
import com.belnolin.my.sdk.account.favorite_place.domain.model.MACFavoritePlace
import com.belnolin.my.sdk.account.favorite_place.domain.repository.MACFavoritePlaceRepository

/**
 * UseCase to add a new favorite place.
 * Adds through the repository and updates the local memory cache on success.
 */
class MACAddFavoritePlaceUseCase(
    private val repository: MACFavoritePlaceRepository
) {
    suspend operator fun invoke(place: MACAddFavoritePlace): Result<MACFavoritePlace> {
        val result = repository.add(place)

        // Memory is touched only after the data-source add succeeds. A failed add leaves the cache
        // unchanged, and the result is returned either way.
        if (result.isSuccess) {
            val newPlace = result.getOrThrow()
            repository.addToMemory(newPlace)
        }
        
        return result
    }
}
