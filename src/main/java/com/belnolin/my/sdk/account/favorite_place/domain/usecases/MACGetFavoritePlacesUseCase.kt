package com.belnolin.my.sdk.account.favorite_place.domain.usecases

import com.belnolin.my.sdk.account.favorite_place.domain.model.MACFavoritePlaceWrapper
import com.belnolin.my.sdk.account.favorite_place.domain.model.MACFavoritePlacesRequest
import com.belnolin.my.sdk.account.favorite_place.domain.repository.MACFavoritePlaceRepository

/**
 * UseCase to retrieve favorite places.
 * Uses local memory cache if available, otherwise fetches through the repository and updates cache.
 */
class MACGetFavoritePlacesUseCase(
    private val repository: MACFavoritePlaceRepository
) {
    suspend operator fun invoke(): Result<MACFavoritePlaceWrapper> {
        val inMemoryData = repository.getListFromMemory()

        // Any non-null cached wrapper is returned without a fetch.
        if (inMemoryData != null) {
            return Result.success(inMemoryData)
        }

        // The request is fixed at (0, 20). Only this result is ever cached here.
        val defaultRequest = MACFavoritePlacesRequest(0, 20)
        val result = repository.getList(defaultRequest)

        // Memory is replaced only on success, so a failed fetch keeps returning errors until a
        // later call succeeds.
        result.getOrNull()?.let { wrapper ->
            repository.replaceMemory(wrapper)
        }

        return result
    }
}
