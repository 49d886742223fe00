/*
 * Implements the favourite-place repository by pairing remote calls with a separate in-memory
 * cache. Remote methods fetch a token, map domain input to request DTOs and call the remote
 * source. They convert the response inside mapCatching, so exceptions thrown during mapping become
 * failed Results. Memory methods delegate straight to the singleton cache. No remote method
 * touches the cache, so callers must keep it in step themselves.
 */
package com.belnolin.my.sdk.account.favorite_place.data.repository

import com.belnolin.my.sdk.account.favorite_place.data.dto.MACFavoritePlacePositionRequest
import com.belnolin.my.sdk.account.favorite_place.data.mapper.toDto
import com.belnolin.my.sdk.account.favorite_place.data.mapper.toDtoList
import com.belnolin.my.sdk.account.favorite_place.data.mapper.toModel
import com.belnolin.my.sdk.account.favorite_place.data.memory.MACFavoritePlaceWrapperMemoryDataSource
import com.belnolin.my.sdk.account.favorite_place.data.remote.MACFavoritePlaceRemoteDataSource
import com.belnolin.my.sdk.account.favorite_place.domain.model.MACAddFavoritePlace
import com.belnolin.my.sdk.account.favorite_place.domain.model.MACFavoritePlace
import com.belnolin.my.sdk.account.favorite_place.domain.model.MACFavoritePlacePosition
import com.belnolin.my.sdk.account.favorite_place.domain.model.MACFavoritePlaceWrapper
import com.belnolin.my.sdk.account.favorite_place.domain.model.MACFavoritePlacesRequest
import com.belnolin.my.sdk.account.favorite_place.domain.repository.MACFavoritePlaceRepository
import com.belnolin.my.sdk.foundation.domain.auth.repository.AuthRepository

internal class MACFavoritePlaceRepositoryImpl(
    private val authRepository: AuthRepository,
    private val remoteDataSource: MACFavoritePlaceRemoteDataSource,
    private val memoryDataSource: MACFavoritePlaceWrapperMemoryDataSource,
) : MACFavoritePlaceRepository {

    override suspend fun add(place: MACAddFavoritePlace): Result<MACFavoritePlace> {
        // The token is fetched outside any Result wrapping, so an exception from getToken reaches
        // the caller directly.
        val token = authRepository.getToken()
        val requestDto = place.toDto()

        // A success whose data is null, or whose mapping yields null, turns into a failed Result
        // carrying the IllegalStateException thrown by checkNotNull.
        return remoteDataSource.add(token, requestDto).mapCatching { dto ->
            checkNotNull(dto.data?.toModel()) { "Mapping returned null" }
        }
    }

    override suspend fun update(place: MACFavoritePlace): Result<MACFavoritePlace> {
        val token = authRepository.getToken()
        // The id comes from the place itself, so the place passed in must already carry its
        // favourite id.
        val locationId = place.takeFavoriteId()
        val requestDto = place.toDto()

        return remoteDataSource.update(token, locationId, requestDto).mapCatching {
            checkNotNull(it.data?.toModel()) { "Mapping returned null" }
        }
    }

    override suspend fun getList(request: MACFavoritePlacesRequest): Result<MACFavoritePlaceWrapper> {
        val token = authRepository.getToken()
        val list = remoteDataSource.getList(
            token,
            request
        ).mapCatching {
            // Unlike add and update, there is no null check here. Any exception thrown by toModel
            // still becomes a failure.
            it.toModel()
        }
        return list
    }

    override suspend fun reorderFavoriteLocations(positions: List<MACFavoritePlacePosition>): Result<Boolean> {
        // The positions are converted into a single request before the token is fetched. The
        // Result holds the server's success flag, so a successful Result can still contain false.
        val soltup = MACFavoritePlacePositionRequest(
            favoriteAddressPosition = positions.toDtoList()
        )
        val token = authRepository.getToken()
        return remoteDataSource.reorderFavoriteLocations(
            token,
            soltup
        ).mapCatching { it.success }
    }

    override suspend fun delete(id: String): Result<String> {
        val token = authRepository.getToken()

        // On success the caller's own id is returned, not a value read from the response.
        return remoteDataSource.delete(token, id).mapCatching { id }
    }

    /**
     * This method and the memory methods below do no suspending work themselves. They act on the
     * one singleton instance, so cached data outlives any single repository.
     */
    override suspend fun getListFromMemory(): MACFavoritePlaceWrapper? {
        return memoryDataSource.getList()
    }

    override suspend fun addToMemory(place: MACFavoritePlace) {
        memoryDataSource.add(place)
    }

    override suspend fun updateToMemory(place: MACFavoritePlace) {
        memoryDataSource.update(place)
    }

    override suspend fun deleteFromMemory(id: String) {
        memoryDataSource.delete(id)
    }

    override suspend fun clearMemory() {
        memoryDataSource.clear()
    }

    /**
     * Replacing swaps the whole wrapper, whereas updateToMemory only edits items that are already
     * present and does nothing when the cache is empty.
     */
    override suspend fun replaceMemory(wrapper: MACFavoritePlaceWrapper) {
        memoryDataSource.updateWithWrapper(wrapper)
    }
}
