package com.belnolin.my.sdk.account.favorite_place.domain.usecases

import com.belnolin.my.sdk.account.favorite_place.domain.repository.MACFavoritePlaceRepository

/**
 * UseCase to invalidate the favorite places data.
 * Clears the memory cache and reloads the list.
 */
internal class MACInvalidateFavoritePlaceUseCase(
    private val repository: MACFavoritePlaceRepository,
    private val getFavoritePlacesUseCase: MACGetFavoritePlacesUseCase
) {
    /**
     * Clears the local cache and triggers a fresh fetch.
     */
    suspend operator fun invoke() {
        // Clearing first makes the get use case skip the cache and fetch. Its Result is discarded,
        // so a failed reload leaves the cache cleared.
        repository.clearMemory()

        getFavoritePlacesUseCase.invoke()
    }
}
