package com.belnolin.my.sdk.account.favorite_place.domain.usecases

import com.belnolin.my.sdk.account.favorite_place.domain.repository.MACFavoritePlaceRepository

/**
 * UseCase to delete a favorite place.
 * Deletes through the repository and removes from the local memory cache on success.
 */
class MACDeleteFavoritePlaceUseCase(
    private val repository: MACFavoritePlaceRepository
) {
    suspend operator fun invoke(id: String): Result<String> {
        val result = repository.delete(id)
        
        if (result.isSuccess) {
            // The cache is updated with the ID the data source returns, not the requested id. A
            // failed delete leaves memory unchanged.
            val deletedId = result.getOrThrow()
            repository.deleteFromMemory(deletedId)
        }
        
        return result
    }
}
