package com.belnolin.my.sdk.account.favorite_place.domain.usecases

import com.belnolin.my.sdk.account.favorite_place.domain.repository.MACFavoritePlaceRepository

/**
 * UseCase to clear the local memory cache of favorite places.
 */
class MACClearFavoritePlaceMemoryUseCase(
    private val repository: MACFavoritePlaceRepository
) {
    /**
     * Drops only the memory cache; no data-source call is made.
     */
    suspend operator fun invoke() {
        repository.clearMemory()
    }
}
