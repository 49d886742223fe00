package com.belnolin.my.sdk.account.favorite_place.domain.repository

import com.belnolin.my.sdk.account.favorite_place.domain.model.MACAddFavoritePlace
import com.belnolin.my.sdk.account.favorite_place.domain.model.MACFavoritePlace
import com.belnolin.my.sdk.account.favorite_place.domain.model.MACFavoritePlacePosition
import com.belnolin.my.sdk.account.favorite_place.domain.model.MACFavoritePlaceWrapper
import com.belnolin.my.sdk.account.favorite_place.domain.model.MACFavoritePlacesRequest

/**
 * Repository interface for managing favorite place data.
 * Defines operations for the data source and the in-memory cache.
 */
interface MACFavoritePlaceRepository {
    // --- Data Source Methods ---
    
    /**
     * Retrieves the favorite places list.
     */
    suspend fun getList(request: MACFavoritePlacesRequest): Result<MACFavoritePlaceWrapper>
    
    /**
     * Adds a new favorite place.
     */
    suspend fun add(place: MACAddFavoritePlace): Result<MACFavoritePlace>
    
    /**
     * Updates an existing favorite place.
     */
    suspend fun update(place: MACFavoritePlace): Result<MACFavoritePlace>
    
    /**
     * Deletes a favorite place.
     * @return The ID of the deleted place.
     */
    suspend fun delete(id: String): Result<String>
    
    /**
     * Positions should be 1-based, as built by MACReorderFavoritePlaces. There is no matching
     * memory method, so after a reorder the cache must be cleared rather than reordered in place.
     * Callers treat only a success holding true as done, and clear the cache only then; a failure
     * or false leaves it as it was.
     */
    suspend fun reorderFavoriteLocations(positions: List<MACFavoritePlacePosition>): Result<Boolean>
    
    // --- In-Memory Cache Methods ---
    
    /**
     * Retrieves the favorite places from memory.
     */
    suspend fun getListFromMemory(): MACFavoritePlaceWrapper?
    
    /**
     * Adds a favorite place to the memory cache.
     */
    suspend fun addToMemory(place: MACFavoritePlace)
    
    /**
     * Updates a favorite place in the memory cache.
     */
    suspend fun updateToMemory(place: MACFavoritePlace)
    
    /**
     * Deletes a favorite place from the memory cache by its ID.
     */
    suspend fun deleteFromMemory(id: String)
    
    /**
     * Overwrites the memory cache with the provided data.
     */
    suspend fun replaceMemory(wrapper: MACFavoritePlaceWrapper)
    
    /**
     * Clears the memory cache.
     */
    suspend fun clearMemory()
}
