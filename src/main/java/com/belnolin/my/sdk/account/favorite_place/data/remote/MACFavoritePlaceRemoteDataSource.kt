/*
 * Declares the suspend network operations for favourite locations. Each one takes an auth token
 * first and returns its response DTO wrapped in Result. The repository gets the token from its
 * auth repository before every call and converts each response into domain models or plain values.
 */
package com.belnolin.my.sdk.account.favorite_place.data.remote

import com.belnolin.my.sdk.account.favorite_place.data.dto.MACFavoritePlacePositionRequest
import com.belnolin.my.sdk.account.favorite_place.data.dto.request.MACAddOrUpdateFavoritePlaceRequestDto
import com.belnolin.my.sdk.account.favorite_place.data.dto.response.MACAddOrDeleteFavoriteLocationResponseDto
import com.belnolin.my.sdk.account.favorite_place.data.dto.response.MACDeleteFavoriteLocationResponseDto
import com.belnolin.my.sdk.account.favorite_place.data.dto.response.MACFavoriteLocationResponseDto
import com.belnolin.my.sdk.account.favorite_place.data.dto.response.MACFavoritePlaceReorderResponseDto
import com.belnolin.my.sdk.account.favorite_place.domain.model.MACFavoritePlacesRequest

internal interface MACFavoritePlaceRemoteDataSource {
    suspend fun add(token: String, dto: MACAddOrUpdateFavoritePlaceRequestDto): Result<MACAddOrDeleteFavoriteLocationResponseDto>
    /**
     * Update addresses the location by its id, passed separately from the body, and reuses the
     * same request DTO type as add.
     */
    suspend fun update(
        token: String,
        locationId: String,
        dto: MACAddOrUpdateFavoritePlaceRequestDto
    ): Result<MACAddOrDeleteFavoriteLocationResponseDto>

    suspend fun getList(
        token: String,
        request: MACFavoritePlacesRequest
    ): Result<MACFavoriteLocationResponseDto>

    /**
     * Reordering sends the positions in one request object. The repository reads only the
     * response's success flag.
     */
    suspend fun reorderFavoriteLocations(
        token: String,
        request: MACFavoritePlacePositionRequest
    ): Result<MACFavoritePlaceReorderResponseDto>

    /**
     * Delete needs only the id. The repository ignores the response payload and returns that id.
     */
    suspend fun delete(token: String, id: String): Result<MACDeleteFavoriteLocationResponseDto>
}
